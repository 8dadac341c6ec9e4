package com.pridenor.rc2module.models.exception;

/**
 * One entry of the "errors" list of an API error response: its code and message.
 */
public class YelloApiErrorCode {
	private final String code;
	private final String message;

	/**
	 * Neither argument is checked, so either may be null.
	 */
	public YelloApiErrorCode(String code, String message) {
		this.code = code;
		this.message = message;
	}

	public String getMessage() {
		return message;
	}
}
