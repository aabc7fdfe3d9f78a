/*
 * Marker interface that adds no members to Instrument.
 */
package java.commerce.mondex;

import java.commerce.base.Instrument;

public interface Mondex extends Instrument {


}
