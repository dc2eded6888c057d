/*
 * Checked exception offering the usual Throwable constructor set, each handing its arguments
 * unchanged to Exception, so callers must catch or declare it.
 */
package br.com.fenlavel.api.exception;

/**
 * Falha ao buscar ou criar uma Categoria no ECM.
 */
public class CategoriaException extends Exception {

	private static final long serialVersionUID = -1372902919190836679L;

	public CategoriaException() {
		super();
	}

	/**
	 * A false writableStackTrace skips capturing the stack trace; both flags are passed through
	 * untouched.
	 */
	public CategoriaException(String message, Throwable cause, boolean enableSuppression, boolean writableStackTrace) {
		super(message, cause, enableSuppression, writableStackTrace);
	}

	public CategoriaException(String message, Throwable cause) {
		super(message, cause);
	}

	public CategoriaException(String message) {
		super(message);
	}

	public CategoriaException(Throwable cause) {
		super(cause);
	}

}
