/*
 * Local EJB view of the visitor service; both methods return null on rejection.
 */
package business;

import javax.ejb.Local;

@Local
public interface BesucherManagerLocal {

    Besucher registriere(String name, String passwort);

    Besucher loginBesucher(String name, String passwort);

}
