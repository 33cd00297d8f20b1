package com.sollaza.sdk.verify;

/**
 * The result of a login: the user id that the server gave.
 */
public class UToken {
	/**
	 * Holds only the id; a failed login passes null instead of a token.
	 */
	private String userID;

	public UToken(String userID) {
		this.userID = userID;
	}
}
