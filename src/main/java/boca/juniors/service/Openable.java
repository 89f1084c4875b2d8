package boca.juniors.service;

import boca.juniors.model.Jugador;

/**
 * Receives the player whose photo was tapped in the squad grid.
 */
public interface Openable {

    void open(Jugador jugador);
}
