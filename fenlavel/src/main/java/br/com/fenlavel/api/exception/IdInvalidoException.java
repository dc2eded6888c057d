/*
 * A checked exception for a bad numeric or typed id. It is declared by the Long and CategoriaId
 * lookups and by several folder and template methods.
 */
package br.com.fenlavel.api.exception;

public class IdInvalidoException extends Exception {

	private static final long serialVersionUID = -8614092236719029932L;

	public IdInvalidoException() {
		super();
	}

	public IdInvalidoException(String message, Throwable cause, boolean enableSuppression, boolean writableStackTrace) {
		super(message, cause, enableSuppression, writableStackTrace);
	}

	/**
	 * Keeps the cause so the original failure stays reachable.
	 */
	public IdInvalidoException(String message, Throwable cause) {
		super(message, cause);
	}

	public IdInvalidoException(String message) {
		super(message);
	}

	public IdInvalidoException(Throwable cause) {
		super(cause);
	}

}
