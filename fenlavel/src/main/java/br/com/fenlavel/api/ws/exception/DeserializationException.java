/*
 * Checked exception raised when a web-service response cannot be read back; it wraps a cause or
 * carries a message.
 */
package br.com.fenlavel.api.ws.exception;

public class DeserializationException extends Exception {
	private static final long serialVersionUID = 1L;

	public DeserializationException() {
	}

	public DeserializationException(final Exception e) {
		super(e);
	}
	
	public DeserializationException(final String message) {
		super(message);
	}
}
