package br.com.fenlavel.api.exception;

/**
 * Profile ausente, sem permissão ou que não pôde ser criado ou lido no ECM.
 */
public class ProfileException extends Exception {

	private static final long serialVersionUID = -1372902919190836679L;

	public ProfileException() {
		super();
	}

	public ProfileException(String message, Throwable cause, boolean enableSuppression, boolean writableStackTrace) {
		super(message, cause, enableSuppression, writableStackTrace);
	}

	public ProfileException(String message, Throwable cause) {
		super(message, cause);
	}

	public ProfileException(String message) {
		super(message);
	}

	public ProfileException(Throwable cause) {
		super(cause);
	}

}
