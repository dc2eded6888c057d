/*
 * Checked exception made either from a message or by wrapping another exception as cause.
 */
package br.com.fenlavel.api.ws.exception;

public class InvalidArgumentException extends Exception {
	private static final long serialVersionUID = 1L;

	public InvalidArgumentException(final Exception e) {
		super(e);
	}
	
	public InvalidArgumentException(final String message) {
		super(message);
	}
}
