/*
 * Checked exception for failures turning a response into text, built from a cause or a message.
 */
package br.com.fenlavel.api.ws.exception;

public class SerializationException extends Exception {
	private static final long serialVersionUID = 1L;

	public SerializationException() {
	}

	public SerializationException(final Exception e) {
		super(e);
	}
	
	public SerializationException(final String message) {
		super(message);
	}
}
