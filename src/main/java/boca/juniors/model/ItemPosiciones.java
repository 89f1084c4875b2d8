/*
 * Carries one standings row from the code that parses a standings page, which builds it through
 * the setters, to the list adapter, which reads it back through the getters and flags. Fields
 * start as null strings and false flags, so a row shows only what its builder set, and nothing
 * here parses, checks or computes a value.
 */
package boca.juniors.model;

/**
 * One row of a standings table. A header row (encabezado) carries the column
 * titles in the same fields; the state flags pick the mark beside the position.
 */
public class ItemPosiciones {

    private String posicion;
    private String equipo;
    private String urlImagenEquipo;
    /**
     * Points and the match counts below are text as read, so a blank or non-numeric value passes
     * through unchanged.
     */
    private String puntos;
    private String partidosJugados;
    private String partidosGanados;
    private String partidosEmpatados;
    private String partidosPerdidos;
    private String golesAFavor;
    private String golesEnContra;
    /**
     * Set as its own text; it is not derived from golesAFavor and golesEnContra here.
     */
    private String diferenciaDeGol;
    /**
     * Defaults to false, so a row counts as a team row unless its builder sets this flag. The text
     * fields have the same shape in both kinds of row, so this flag is what separates a header
     * from a team.
     */
    private boolean encabezado;
    /**
     * The three state flags are independent booleans that all start false, so nothing here stops
     * more than one of them from being true.
     */
    private boolean estadoVerde;
    private boolean estadoAmarillo;
    private boolean estadoRojo;

    public String getPosicion() {
        return posicion;
    }

    public void setPosicion(String posicion) {
        this.posicion = posicion;
    }

    public String getEquipo() {
        return equipo;
    }

    public void setEquipo(String equipo) {
        this.equipo = equipo;
    }

    public String getUrlImagenEquipo() {
        return urlImagenEquipo;
    }

    public void setUrlImagenEquipo(String urlImagenEquipo) {
        this.urlImagenEquipo = urlImagenEquipo;
    }

    public String getPuntos() {
        return puntos;
    }

    public void setPuntos(String puntos) {
        this.puntos = puntos;
    }

    public String getPartidosJugados() {
        return partidosJugados;
    }

    public void setPartidosJugados(String partidosJugados) {
        this.partidosJugados = partidosJugados;
    }

    public String getPartidosGanados() {
        return partidosGanados;
    }

    public void setPartidosGanados(String partidosGanados) {
        this.partidosGanados = partidosGanados;
    }

    public String getPartidosEmpatados() {
        return partidosEmpatados;
    }

    public void setPartidosEmpatados(String partidosEmpatados) {
        this.partidosEmpatados = partidosEmpatados;
    }

    public String getPartidosPerdidos() {
        return partidosPerdidos;
    }

    public void setPartidosPerdidos(String partidosPerdidos) {
        this.partidosPerdidos = partidosPerdidos;
    }

    public void setGolesAFavor(String golesAFavor) {
        this.golesAFavor = golesAFavor;
    }

    public void setGolesEnContra(String golesEnContra) {
        this.golesEnContra = golesEnContra;
    }

    public String getDiferenciaDeGol() {
        return diferenciaDeGol;
    }

    public void setDiferenciaDeGol(String diferenciaDeGol) {
        this.diferenciaDeGol = diferenciaDeGol;
    }

    public boolean isEncabezado() {
        return encabezado;
    }

    public void setEncabezado(boolean encabezado) {
        this.encabezado = encabezado;
    }

    public boolean isEstadoVerde() {
        return estadoVerde;
    }

    public void setEstadoVerde(boolean estadoVerde) {
        this.estadoVerde = estadoVerde;
    }

    public boolean isEstadoAmarillo() {
        return estadoAmarillo;
    }

    public void setEstadoAmarillo(boolean estadoAmarillo) {
        this.estadoAmarillo = estadoAmarillo;
    }

    public boolean isEstadoRojo() {
        return estadoRojo;
    }
}
