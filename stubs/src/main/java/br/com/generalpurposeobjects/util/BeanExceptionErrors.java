/*
 * Stand-in for a general-purpose library of the ECM client, which is not to be had: only the
 * members that the project calls, written from its callers.
 */
package br.com.generalpurposeobjects.util;

public class BeanExceptionErrors extends Exception {

	private static final long serialVersionUID = 1L;

	public BeanExceptionErrors(String message) {
		super(message);
	}
}
