/*
 * Checked exception for communication failures, optionally wrapping the underlying exception as
 * its cause.
 */
package br.com.fenlavel.api.ws.exception;

public class CommunicationException extends Exception {
	private static final long serialVersionUID = 1L;

	public CommunicationException() {
	}

	public CommunicationException(final Exception e) {
		super(e);
	}
}
