/*
 * Holds one row of a round's results list as text, built field by field and read back when the row
 * is drawn. Fields left unset stay null, so a heading row carries only its heading text.
 */
package boca.juniors.model;

/**
 * One row of a round's results: a tournament heading, a day heading or a match.
 */
public class ItemResultados {

    private String torneo;
    private String dia;
    private String hora;
    private String local;
    private String escudoLocal;
    /**
     * Goals are strings, so a score is shown as it was read and is not checked to be a number.
     */
    private String golesLocal;
    private String golesVisitante;
    private String visitante;
    private String escudoVisitante;
    /**
     * The one boolean only separates headings from matches. It does not say which of the two
     * heading kinds a row is.
     */
    private boolean encabezado;

    public String getTorneo() {
        return torneo;
    }

    public void setTorneo(String torneo) {
        this.torneo = torneo;
    }

    public String getDia() {
        return dia;
    }

    public void setDia(String dia) {
        this.dia = dia;
    }

    public String getHora() {
        return hora;
    }

    public void setHora(String hora) {
        this.hora = hora;
    }

    public String getLocal() {
        return local;
    }

    public void setLocal(String local) {
        this.local = local;
    }

    public String getEscudoLocal() {
        return escudoLocal;
    }

    public void setEscudoLocal(String escudoLocal) {
        this.escudoLocal = escudoLocal;
    }

    public String getGolesLocal() {
        return golesLocal;
    }

    public void setGolesLocal(String golesLocal) {
        this.golesLocal = golesLocal;
    }

    public String getGolesVisitante() {
        return golesVisitante;
    }

    public void setGolesVisitante(String golesVisitante) {
        this.golesVisitante = golesVisitante;
    }

    public String getVisitante() {
        return visitante;
    }

    public void setVisitante(String visitante) {
        this.visitante = visitante;
    }

    public String getEscudoVisitante() {
        return escudoVisitante;
    }

    public void setEscudoVisitante(String escudoVisitante) {
        this.escudoVisitante = escudoVisitante;
    }

    public boolean isEncabezado() {
        return encabezado;
    }

    public void setEncabezado(boolean encabezado) {
        this.encabezado = encabezado;
    }
}
