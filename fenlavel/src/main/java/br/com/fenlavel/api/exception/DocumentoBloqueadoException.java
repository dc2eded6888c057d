/*
 * A checked exception declared only by DocumentoInterface.excluir, where it is listed next to the
 * general DocumentoException.
 */
package br.com.fenlavel.api.exception;

public class DocumentoBloqueadoException extends Exception {

	/**
	 * Serialization checks this value against the class read from the stream, so keeping it fixed
	 * keeps stored instances readable.
	 */
	private static final long serialVersionUID = -2907373639514247973L;

	public DocumentoBloqueadoException() {
		super();
	}

	public DocumentoBloqueadoException(String message, Throwable cause, boolean enableSuppression,
			boolean writableStackTrace) {
		super(message, cause, enableSuppression, writableStackTrace);
	}

	public DocumentoBloqueadoException(String message, Throwable cause) {
		super(message, cause);
	}

	public DocumentoBloqueadoException(String message) {
		super(message);
	}

	public DocumentoBloqueadoException(Throwable cause) {
		super(cause);
	}

}
