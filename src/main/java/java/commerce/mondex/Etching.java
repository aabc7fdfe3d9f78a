/*
 * A two-valued typesafe enumeration with OUT and IN; the private constructor keeps these two as
 * the only instances, so == compares them.
 */
package java.commerce.mondex;

/**
 Typesafe Enumeration pattern
 *
 */

public class Etching {
	public static final Etching OUT = new Etching();
	public static final Etching IN  = new Etching();
	private Etching(){};

	public String toString(){
		if(this == OUT){
			return getClass().getName()+"=OUT";
		} else {		
			return getClass().getName()+"=IN";
		}
	}
}
