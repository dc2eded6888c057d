/*
 * The unchecked counterpart of IdentificadorInvalidoException. Because it extends
 * RuntimeException, it needs no throws clause and callers are not forced to catch it.
 */
package br.com.fenlavel.api.exception;

public class IdentificadorInvalidoRuntimeException extends RuntimeException {

	private static final long serialVersionUID = 1L;

	public IdentificadorInvalidoRuntimeException() {
		super();
	}

	/**
	 * Setting both flags to false yields an instance with no stack trace or suppressed exceptions.
	 */
	public IdentificadorInvalidoRuntimeException(String message, Throwable cause, boolean enableSuppression,
			boolean writableStackTrace) {
		super(message, cause, enableSuppression, writableStackTrace);
	}

	public IdentificadorInvalidoRuntimeException(String message, Throwable cause) {
		super(message, cause);
	}

	public IdentificadorInvalidoRuntimeException(String message) {
		super(message);
	}

	public IdentificadorInvalidoRuntimeException(Throwable cause) {
		super(cause);
	}

}
