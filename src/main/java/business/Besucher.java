package business;

import java.io.Serializable;

import javax.persistence.Entity;
import javax.persistence.Id;

@Entity
public class Besucher implements Serializable {

    @Id
    private String besuchername;
    private String passwort;
    private int anzahlBesuche;

    public String getPasswort() {
        return passwort;
    }

    public void setPasswort(String passwort) {
        this.passwort = passwort;
    }

    public Besucher() {
    }

    public Besucher(String name, String passwort) {
        this.besuchername = name;
        this.passwort = passwort;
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
