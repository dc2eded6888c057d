/*
 * Stand-in for the ECM client library, which is not to be had: only the members that the project
 * calls, written from its callers.
 */
package br.com.docsys.ecm.client.exception;

public class CategoriaNotFoundException extends Exception {

	private static final long serialVersionUID = 1L;

	public CategoriaNotFoundException(String message) {
		super(message);
	}
}
