/*
 * Tests registration and login on the bean from one embedded EJB container, which is started once
 * for the class and closed after all tests. Both tests share that bean's stored visitors, so each
 * test uses its own name.
 */
package business;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;

import javax.ejb.embeddable.EJBContainer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

public class BesucherManagerTest {

    private static EJBContainer container;
    private static BesucherManagerLocal manager;

    @BeforeClass
    public static void starte() throws Exception {
        container = EJBContainer.createEJBContainer();
        manager = (BesucherManagerLocal) container.getContext().lookup(Main.NAME);
    }

    @AfterClass
    public static void beende() {
        container.close();
    }

    @Test
    public void registriere() {
        assertEquals(1, manager.registriere("anna", "geheim").getAnzahlBesuche());
        // Registering an existing name with the right password counts another visit instead of
        // failing, while a wrong password gives null.
        assertEquals(2, manager.registriere("anna", "geheim").getAnzahlBesuche());
        assertNull(manager.registriere("anna", "falsch"));
    }

    @Test
    public void loginBesucher() {
        manager.registriere("bert", "geheim");
        assertEquals("bert", manager.loginBesucher("bert", "geheim").getBesuchername());
        // The password on the returned visitor must differ from the one typed in.
        assertNotEquals("geheim", manager.loginBesucher("bert", "geheim").getPasswort());
        assertNull(manager.loginBesucher("bert", "falsch"));
        assertNull(manager.loginBesucher("carl", "geheim"));
    }
}
