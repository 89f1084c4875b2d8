/*
 * Holds one match as text for the calendar and results lists. Its producer fills either the date
 * and time or the goals, and sets resultadoFinal to record which of the two it filled.
 */
package boca.juniors.model;

/**
 * One match, either a fixture (date and time) or a finished result (goals).
 * resultadoFinal tells the adapters which of the two to show.
 */
public class Partido {

    private String competicion;
    private String equipoLocal;
    private String equipoVisitante;
    private String logoLocal;
    private String logoVisitante;
    /**
     * Goals are kept as text and stay null unless set, as they are on a fixture that has not been
     * played.
     */
    private String golesLocal;
    private String golesVisitante;
    /**
     * Date and time are shown as given; nothing here converts them between time zones.
     */
    private String fecha;
    private String hora;
    /**
     * Defaults to false, so a Partido built without this flag reads as a fixture. In the test's
     * partido helper only the teams and this flag are set, and a recycled row still switches
     * between the date line and the score dash.
     */
    private boolean resultadoFinal;

    public String getCompeticion() {
        return competicion;
    }

    public void setCompeticion(String competicion) {
        this.competicion = competicion;
    }

    public String getEquipoLocal() {
        return equipoLocal;
    }

    public void setEquipoLocal(String equipoLocal) {
        this.equipoLocal = equipoLocal;
    }

    public String getEquipoVisitante() {
        return equipoVisitante;
    }

    public void setEquipoVisitante(String equipoVisitante) {
        this.equipoVisitante = equipoVisitante;
    }

    public String getLogoLocal() {
        return logoLocal;
    }

    public void setLogoLocal(String logoLocal) {
        this.logoLocal = logoLocal;
    }

    public String getLogoVisitante() {
        return logoVisitante;
    }

    public void setLogoVisitante(String logoVisitante) {
        this.logoVisitante = logoVisitante;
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

    public String getFecha() {
        return fecha;
    }

    public void setFecha(String fecha) {
        this.fecha = fecha;
    }

    public String getHora() {
        return hora;
    }

    public void setHora(String hora) {
        this.hora = hora;
    }

    public boolean isResultadoFinal() {
        return resultadoFinal;
    }

    public void setResultadoFinal(boolean resultadoFinal) {
        this.resultadoFinal = resultadoFinal;
    }
}
