/*
 * JPA entity for a visitor, keyed by name, that keeps a visit counter and stores the password only
 * as a PBKDF2 string of the form "salt:hash" in Base64. setPasswort draws a new 16-byte random
 * salt on every call and hashes with it. pruefePasswort reads that salt back from the stored
 * string, hashes the candidate again and compares the two strings. Equality and hash code depend
 * on the name alone.
 */
package business;

import java.io.Serializable;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Base64;
import java.util.Objects;

import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;
import javax.persistence.Entity;
import javax.persistence.Id;

@Entity
public class Besucher implements Serializable {

    /**
     * Primary key; equals and hashCode look at this field only.
     */
    @Id
    private String besuchername;
    /**
     * Holds the salted hash string or null, never the plain password when set through setPasswort.
     */
    private String passwort;
    private int anzahlBesuche;

    public String getPasswort() {
        return passwort;
    }

    // speichert das Passwort nur als gesalzenen Hash
    public void setPasswort(String passwort) {
        // A new salt on every call, so setting the same password twice gives two different stored
        // strings.
        byte[] salz = new byte[16];
        new SecureRandom().nextBytes(salz);
        this.passwort = passwort != null ? hash(passwort, salz) : null;
    }

    public boolean pruefePasswort(String passwort) {
        if (this.passwort == null || passwort == null) {
            // With a null on either side, the result is true only when both are null.
            return Objects.equals(this.passwort, passwort);
        }
        // Base64 never contains a colon, so the text before the first colon is exactly the salt.
        byte[] salz = Base64.getDecoder().decode(this.passwort.substring(0, this.passwort.indexOf(':')));
        // The same password and salt give the same string; isEqual does not stop at the first
        // differing byte.
        return MessageDigest.isEqual(this.passwort.getBytes(StandardCharsets.UTF_8),
                hash(passwort, salz).getBytes(StandardCharsets.UTF_8));
    }

    // PBKDF2, gespeichert als "Salz:Hash" in Base64
    private static String hash(String passwort, byte[] salz) {
        try {
            // 65536 iterations and a 256-bit key: a 16-byte salt gives 24 Base64 characters and a
            // 32-byte hash gives 44, so the stored string has 69.
            byte[] h = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA256")
                    .generateSecret(new PBEKeySpec(passwort.toCharArray(), salz, 65536, 256)).getEncoded();
            return Base64.getEncoder().encodeToString(salz) + ":" + Base64.getEncoder().encodeToString(h);
        } catch (GeneralSecurityException ex) {
            // Wraps the checked exception, for example when the algorithm is not available.
            throw new IllegalStateException(ex);
        }
    }

    /**
     * No-argument constructor needed by JPA.
     */
    public Besucher() {
    }

    public Besucher(String name, String passwort) {
        this.besuchername = name;
        // Goes through the setter so the constructor stores only the hash.
        setPasswort(passwort);
    }

    public int getAnzahlBesuche() {
        return anzahlBesuche;
    }

    public void setAnzahlBesuche(int anzahlBesuche) {
        this.anzahlBesuche = anzahlBesuche;
    }

    public String getBesuchername() {
        return besuchername;
    }

    public void setBesuchername(String besuchername) {
        this.besuchername = besuchername;
    }

    @Override
    public int hashCode() {
        int hash = 0;
        hash += (besuchername != null ? besuchername.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object object) {
        // TODO: Warning - this method won't work in the case the id fields are not set
        if (!(object instanceof Besucher)) {
            return false;
        }
        Besucher other = (Besucher) object;
        if ((this.besuchername == null && other.besuchername != null) || (this.besuchername != null && !this.besuchername.equals(other.besuchername))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        return besuchername;
    }

}
