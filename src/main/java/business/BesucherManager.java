/*
 * Stateless EJB that registers and logs in visitors through a JPA persistence context, finding
 * each visitor by name as the primary key. Registration turns away a known name with a wrong
 * password, otherwise writes a fresh entity and counts the visit.
 */
package business;

import javax.ejb.Stateless;
import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;

@Stateless
public class BesucherManager implements BesucherManagerLocal {

    @PersistenceContext(unitName = "LogInStefan-ejbPU")
    private EntityManager em;

    // legt einen Besucher an oder aktualisiert einen vorhandenen und zaehlt den Besuch
    @Override
    public Besucher registriere(String name, String passwort) {

        System.out.println("in Registriere " + name);

        Besucher b = em.find(Besucher.class, name);

        // Known name with a wrong password: returns null and writes nothing.
        if (b != null && !b.pruefePasswort(passwort)) {
            return null;
        }

        // The new instance gets a new salt, so a successful call also replaces the stored hash.
        Besucher besucher = new Besucher(name, passwort);

        try {

            if (b == null) {
                em.persist(besucher);
            } else {
                // Carries the old count over; without it merge would reset the count to 0.
                besucher.setAnzahlBesuche(b.getAnzahlBesuche());
                besucher = em.merge(besucher);
            }

        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            // Runs even if persist or merge threw; after either one the object is managed, so with
            // stored count 3 the caller gets 4 and the change goes out with the transaction.
            besucher.setAnzahlBesuche(besucher.getAnzahlBesuche() + 1);
        }

        return besucher;
    }

    @Override
    public Besucher loginBesucher(String name, String passwort) {
        System.out.println("in Login " + name);
        Besucher b = em.find(Besucher.class, name);
        try {
            if (b == null) {
                return null;
            } else {
                if (!b.getBesuchername().equals(name) || !b.pruefePasswort(passwort)) {
                    return null;
                } else {
                    return b;
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            // Any failure counts as a failed login.
            return null;
        }
    }
}
