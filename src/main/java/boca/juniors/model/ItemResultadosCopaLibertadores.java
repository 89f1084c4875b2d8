/*
 * Holds the strings for one Copa Libertadores results row, filled through setters and read by
 * ItemResultadosCopaLibertadoresAdapter. A non-empty fecha makes that adapter draw the row as a
 * header showing this text, with the teams and score hidden.
 */
package boca.juniors.model;

public class ItemResultadosCopaLibertadores {

    /**
     * Non-empty only for header rows; the adapter shows it in place of diaHora.
     */
    private String fecha;

    private String diaHora;

    private String local;
    /**
     * Passed as-is to Picasso's load as the crest's image location.
     */
    private String escudoLocal;

    /**
     * The whole score is kept as one string and shown unchanged; it is never split into separate
     * goals.
     */
    private String resultado;

    private String visitante;
    private String escudoVisitante;

    public String getFecha() {
        return fecha;
    }

    public void setFecha(String fecha) {
        this.fecha = fecha;
    }

    public String getDiaHora() {
        return diaHora;
    }

    public void setDiaHora(String diaHora) {
        this.diaHora = diaHora;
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

    public String getResultado() {
        return resultado;
    }

    public void setResultado(String resultado) {
        this.resultado = resultado;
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
}
