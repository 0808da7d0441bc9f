package com.calrilia.vsp.epp.util;

/**
 * Represents an exception that occurs when attempting to validate an XML
 * document.
 */
public class XMLValidationException extends Exception {

	/**
	 * Constructs a new XMLValidationException.
	 */
	public XMLValidationException() {
		super();
	}

	/**
	 * Constructs a new XMLValidationException wrapping the specified exception
	 * message. The string is also sent to standard error.
	 * 
	 * @param s
	 *            the exception message being encapsulated
	 */
	public XMLValidationException(String s) {
		super(s);
		// The message reaches standard error when the exception is constructed, even if it is
		// later caught or never thrown.
		System.err.println(s);
	}

}
