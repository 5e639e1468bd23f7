/*
 * Reads standard input line by line and sends each three-word line to the bean looked up under
 * NAME. It prints the visitor that comes back, or "abgelehnt" for null, and closes the container
 * in finally.
 */
package business;

import java.util.Scanner;

import javax.ejb.embeddable.EJBContainer;

// Konsolen-Aufrufer des Moduls: startet den eingebetteten Container und ruft die beiden Jobs auf
public class Main {

    /**
     * Portable global JNDI name of the bean, also used by the test for its lookup.
     */
    static final String NAME = "java:global/LogInStefan-ejb/BesucherManager";

    public static void main(String[] args) throws Exception {
        EJBContainer container = EJBContainer.createEJBContainer();
        try {
            BesucherManagerLocal manager = (BesucherManagerLocal) container.getContext().lookup(NAME);
            Scanner in = new Scanner(System.in);
            while (in.hasNextLine()) {
                // Trimming first keeps leading spaces from yielding an empty first word.
                String[] teile = in.nextLine().trim().split("\\s+");
                if (teile.length != 3) {
                    continue;
                }
                // Any first word other than "registriere" is treated as a login.
                Besucher b = teile[0].equals("registriere")
                        ? manager.registriere(teile[1], teile[2])
                        : manager.loginBesucher(teile[1], teile[2]);
                System.out.println(b != null ? b + " Besuche: " + b.getAnzahlBesuche() : "abgelehnt");
            }
        } finally {
            container.close();
        }
    }
}
