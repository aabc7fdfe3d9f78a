package java.commerce.mondex;

import java.io.IOException;

/**
 This class of error is for errors which occur during initialization.
 *
 */

class InitializationUnsuccessful extends IOException {

	public String failureReason = "";

	public int errno;

	InitializationUnsuccessful(String s){
		super(s);
		failureReason = s;
	}

	InitializationUnsuccessful(int error, String s){
		this(s);
		// With the message-only constructor, errno stays 0.
		failureReason = s;
		this.errno = error;
	}

}
