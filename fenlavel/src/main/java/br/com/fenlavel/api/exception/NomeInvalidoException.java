/*
 * Checked exception whose constructors all delegate directly to Exception, so message and cause
 * behave exactly as in the standard class.
 */
package br.com.fenlavel.api.exception;

/**
 * Nome nulo ou vazio.
 */
public class NomeInvalidoException extends Exception {

	private static final long serialVersionUID = -1372902919190836679L;

	public NomeInvalidoException() {
		super();
	}

	/**
	 * Lets callers turn off suppression or stack trace capture; nothing else is added here.
	 */
	public NomeInvalidoException(String message, Throwable cause, boolean enableSuppression, boolean writableStackTrace) {
		super(message, cause, enableSuppression, writableStackTrace);
	}

	public NomeInvalidoException(String message, Throwable cause) {
		super(message, cause);
	}

	public NomeInvalidoException(String message) {
		super(message);
	}

	public NomeInvalidoException(Throwable cause) {
		super(cause);
	}

}
