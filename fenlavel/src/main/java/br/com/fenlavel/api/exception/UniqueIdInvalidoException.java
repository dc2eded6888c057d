/*
 * A checked exception declared by the two signature queries of DocumentoInterface, which both take
 * a String uniqueId.
 */
package br.com.fenlavel.api.exception;

public class UniqueIdInvalidoException extends Exception {

	private static final long serialVersionUID = -2389191221085280696L;

	public UniqueIdInvalidoException() {
		super();
	}

	public UniqueIdInvalidoException(String message, Throwable cause, boolean enableSuppression,
			boolean writableStackTrace) {
		super(message, cause, enableSuppression, writableStackTrace);
	}

	public UniqueIdInvalidoException(String message, Throwable cause) {
		super(message, cause);
	}

	/**
	 * This form takes only a message. When a cause exists, use the two-argument constructor to
	 * attach it.
	 */
	public UniqueIdInvalidoException(String message) {
		super(message);
	}

	public UniqueIdInvalidoException(Throwable cause) {
		super(cause);
	}

}
