/*
 * Holds one squad player as text, set field by field from the feed and read back when the player
 * is listed or handed to Openable.open after a tap.
 */
package boca.juniors.model;

/**
 * One player of the squad feed. Image, flag and social links are URLs.
 */
public class Jugador {

    private String nombre;
    /**
     * Number and age are strings, so a missing or non-numeric value is kept as given, or null if
     * never set.
     */
    private String numero;
    private String posicion;
    private String edad;
    /**
     * Like bandera, instagram and twitter, this is kept as text; nothing here checks that it is
     * well formed.
     */
    private String imagen;
    private String instagram;
    private String equipo;
    private String pais;
    private String bandera;
    private String twitter;

    public String getNombre() {
        return nombre;
    }

    public void setNombre(String nombre) {
        this.nombre = nombre;
    }

    public String getNumero() {
        return numero;
    }

    public void setNumero(String numero) {
        this.numero = numero;
    }

    public String getPosicion() {
        return posicion;
    }

    public void setPosicion(String posicion) {
        this.posicion = posicion;
    }

    public String getEdad() {
        return edad;
    }

    public void setEdad(String edad) {
        this.edad = edad;
    }

    public String getImagen() {
        return imagen;
    }

    public void setImagen(String imagen) {
        this.imagen = imagen;
    }

    public String getInstagram() {
        return instagram;
    }

    public void setInstagram(String instagram) {
        this.instagram = instagram;
    }

    public void setEquipo(String equipo) {
        this.equipo = equipo;
    }

    public String getPais() {
        return pais;
    }

    public void setPais(String pais) {
        this.pais = pais;
    }

    public String getBandera() {
        return bandera;
    }

    public void setBandera(String bandera) {
        this.bandera = bandera;
    }

    public String getTwitter() {
        return twitter;
    }

    public void setTwitter(String twitter) {
        this.twitter = twitter;
    }
}
