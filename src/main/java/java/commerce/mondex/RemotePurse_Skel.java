/*
 * Receives incoming RMI calls for a RemotePurse and turns each one into a direct method call. The
 * RMI runtime calls dispatch with the remote object, the open call, an operation number and an
 * interface hash. dispatch rejects any hash other than interfaceHash, casts the object to
 * RemotePurse and switches on the number, which is an index into the operations table. Each case
 * reads that method's arguments from the call's input stream, releases the stream, invokes the
 * method, then opens a normal result stream and writes any return value. Exceptions thrown by the
 * RemotePurse method are not caught here and pass out of dispatch.
 */
package java.commerce.mondex;

public final class RemotePurse_Skel implements java.rmi.server.Skeleton
{
    /**
     * Entries are sorted by method name in character order, with uppercase names first. A call's
     * operation number is its index here and must equal the matching case label below, so
     * inserting a method shifts every later number.
     */
    private static final java.rmi.server.Operation[] operations = {
	new java.rmi.server.Operation("void PurseRegister()"),
	new java.rmi.server.Operation("void Register()"),
	new java.rmi.server.Operation("java.lang.String f(java.lang.String)"),
	new java.rmi.server.Operation("int failedPaymentRequest()[]"),
	new java.rmi.server.Operation("java.lang.String getCurrency()"),
	new java.rmi.server.Operation("int getExceptionCount()"),
	new java.rmi.server.Operation("int getPaymentRegisterData()[]"),
	new java.rmi.server.Operation("int getRemotePurseClass()"),
	new java.rmi.server.Operation("java.lang.String getRemotePurseID()"),
	new java.rmi.server.Operation("java.lang.String getRemotePurseNarrative()"),
	new java.rmi.server.Operation("int getRemotePurseParams()"),
	new java.rmi.server.Operation("long getValue()"),
	new java.rmi.server.Operation("boolean hasPendingException()"),
	new java.rmi.server.Operation("void initializeRemotePurse()"),
	new java.rmi.server.Operation("boolean isExpectingPaymentRequest()"),
	new java.rmi.server.Operation("boolean isExpectingPaymentValue()"),
	new java.rmi.server.Operation("void paymentAck(int[])"),
	new java.rmi.server.Operation("int paymentRequest(int[])[]"),
	new java.rmi.server.Operation("int paymentResume()[]"),
	new java.rmi.server.Operation("int paymentStartPayee(int[], long, java.lang.String, boolean)[]"),
	new java.rmi.server.Operation("void paymentStartPayer(int[], long, boolean, java.lang.String, java.lang.String, int, int, java.lang.String)"),
	new java.rmi.server.Operation("int paymentValue(int[])[]"),
	new java.rmi.server.Operation("void powerDown()"),
	new java.rmi.server.Operation("boolean serviceCheck(boolean, long, java.lang.String)"),
	new java.rmi.server.Operation("void setCurrentPocket(int)")
    };
    
    /**
     * Must equal the hash sent with each call. Any change to the remote interface's methods needs
     * a matching new value here, or every call is refused.
     */
    private static final long interfaceHash = -1860647724349073150L;
    
    /**
     * Returns the static array itself, not a copy, so changing its contents changes the table used
     * for every call.
     */
    public java.rmi.server.Operation[] getOperations() {
	return operations;
    }
    
    public void dispatch(java.rmi.Remote obj, java.rmi.server.RemoteCall call, int opnum, long hash)
	    throws Exception
    {
	// A different hash means the caller's view of the methods does not match this table. The call
	// is refused before any argument is read.
	if (hash != interfaceHash)
	    throw new java.rmi.server.SkeletonMismatchException("Hash mismatch");
	
	RemotePurse server = (RemotePurse) obj;
	switch (opnum) {
	case 0: // PurseRegister()V
	    {
		// With no arguments to read, the input stream is released at once and the server method
		// runs next.
		call.releaseInputStream();
		server.PurseRegister();
		try {
		    // For a void method the result stream is still requested with true, which marks a
		    // normal return. Nothing is written to it afterwards.
		    java.io.ObjectOutput out = call.getResultStream(true);
		}
		catch (java.io.IOException ex) {
		    throw new java.rmi.MarshalException("Error marshaling return",
							ex);
		}
	    }
	    return;
	case 1: // Register()V
	    {
		call.releaseInputStream();
		server.Register();
		try {
		    java.io.ObjectOutput out = call.getResultStream(true);
		}
		catch (java.io.IOException ex) {
		    throw new java.rmi.MarshalException("Error marshaling return",
							ex);
		}
	    }
	    return;
	case 2: // f(Ljava/lang/String;)Ljava/lang/String;
	    {
		String $param_String_1;
		try {
		    java.io.ObjectInput in = call.getInputStream();
		    // The argument is read as an object and then cast. A value of another type fails with
		    // ClassCastException and an unknown class fails with ClassNotFoundException. Only
		    // IOException is turned into UnmarshalException here; the other two pass out of
		    // dispatch unchanged.
		    $param_String_1 = (String) in.readObject();
		}
		catch (java.io.IOException e) {
		    throw new java.rmi.UnmarshalException("Error unmarshaling arguments",
							  e);
		}
		finally {
		    // Releasing in finally frees the input stream whether or not unmarshalling succeeded,
		    // and always before the server method runs.
		    call.releaseInputStream();
		}
		java.lang.String $result = server.f($param_String_1);
		try {
		    java.io.ObjectOutput out = call.getResultStream(true);
		    // Strings and int arrays go out with writeObject. Primitive results use the matching
		    // typed write, as in the later cases.
		    out.writeObject($result);
		}
		catch (java.io.IOException ex) {
		    throw new java.rmi.MarshalException("Error marshaling return",
							ex);
		}
	    }
	    return;
	case 3: // failedPaymentRequest()[I
	    {
		call.releaseInputStream();
		// If the server method throws, no result stream is opened and the exception passes out of
		// dispatch.
		int[] $result = server.failedPaymentRequest();
		try {
		    java.io.ObjectOutput out = call.getResultStream(true);
		    out.writeObject($result);
		}
		catch (java.io.IOException ex) {
		    throw new java.rmi.MarshalException("Error marshaling return",
							ex);
		}
	    }
	    return;
	case 4: // getCurrency()Ljava/lang/String;
	    {
		call.releaseInputStream();
		java.lang.String $result = server.getCurrency();
		try {
		    java.io.ObjectOutput out = call.getResultStream(true);
		    out.writeObject($result);
		}
		catch (java.io.IOException ex) {
		    throw new java.rmi.MarshalException("Error marshaling return",
							ex);
		}
	    }
	    return;
	case 5: // getExceptionCount()I
	    {
		call.releaseInputStream();
		int $result = server.getExceptionCount();
		try {
		    java.io.ObjectOutput out = call.getResultStream(true);
		    // An int result is written with writeInt, so the caller must read it with readInt. In
		    // every case the kind of write has to match the method's return type.
		    out.writeInt($result);
		}
		catch (java.io.IOException ex) {
		    throw new java.rmi.MarshalException("Error marshaling return",
							ex);
		}
	    }
	    return;
	case 6: // getPaymentRegisterData()[I
	    {
		call.releaseInputStream();
		int[] $result = server.getPaymentRegisterData();
		try {
		    java.io.ObjectOutput out = call.getResultStream(true);
		    out.writeObject($result);
		}
		catch (java.io.IOException ex) {
		    throw new java.rmi.MarshalException("Error marshaling return",
							ex);
		}
	    }
	    return;
	case 7: // getRemotePurseClass()I
	    {
		call.releaseInputStream();
		int $result = server.getRemotePurseClass();
		try {
		    java.io.ObjectOutput out = call.getResultStream(true);
		    out.writeInt($result);
		}
		catch (java.io.IOException ex) {
		    throw new java.rmi.MarshalException("Error marshaling return",
							ex);
		}
	    }
	    return;
	case 8: // getRemotePurseID()Ljava/lang/String;
	    {
		call.releaseInputStream();
		java.lang.String $result = server.getRemotePurseID();
		try {
		    java.io.ObjectOutput out = call.getResultStream(true);
		    out.writeObject($result);
		}
		catch (java.io.IOException ex) {
		    throw new java.rmi.MarshalException("Error marshaling return",
							ex);
		}
	    }
	    return;
	case 9: // getRemotePurseNarrative()Ljava/lang/String;
	    {
		call.releaseInputStream();
		java.lang.String $result = server.getRemotePurseNarrative();
		try {
		    java.io.ObjectOutput out = call.getResultStream(true);
		    out.writeObject($result);
		}
		catch (java.io.IOException ex) {
		    throw new java.rmi.MarshalException("Error marshaling return",
							ex);
		}
	    }
	    return;
	case 10: // getRemotePurseParams()I
	    {
		call.releaseInputStream();
		int $result = server.getRemotePurseParams();
		try {
		    java.io.ObjectOutput out = call.getResultStream(true);
		    out.writeInt($result);
		}
		catch (java.io.IOException ex) {
		    throw new java.rmi.MarshalException("Error marshaling return",
							ex);
		}
	    }
	    return;
	case 11: // getValue()J
	    {
		call.releaseInputStream();
		long $result = server.getValue();
		try {
		    java.io.ObjectOutput out = call.getResultStream(true);
		    // writeLong sends the full 64-bit value returned by getValue.
		    out.writeLong($result);
		}
		catch (java.io.IOException ex) {
		    throw new java.rmi.MarshalException("Error marshaling return",
							ex);
		}
	    }
	    return;
	case 12: // hasPendingException()Z
	    {
		call.releaseInputStream();
		boolean $result = server.hasPendingException();
		try {
		    java.io.ObjectOutput out = call.getResultStream(true);
		    // Boolean results go out with writeBoolean, here and in the next two query cases.
		    out.writeBoolean($result);
		}
		catch (java.io.IOException ex) {
		    throw new java.rmi.MarshalException("Error marshaling return",
							ex);
		}
	    }
	    return;
	case 13: // initializeRemotePurse()V
	    {
		call.releaseInputStream();
		// A failed card setup throws RemoteException from this call before the result stream is
		// opened, so no normal return is marked.
		server.initializeRemotePurse();
		try {
		    java.io.ObjectOutput out = call.getResultStream(true);
		}
		catch (java.io.IOException ex) {
		    throw new java.rmi.MarshalException("Error marshaling return",
							ex);
		}
	    }
	    return;
	case 14: // isExpectingPaymentRequest()Z
	    {
		call.releaseInputStream();
		boolean $result = server.isExpectingPaymentRequest();
		try {
		    java.io.ObjectOutput out = call.getResultStream(true);
		    out.writeBoolean($result);
		}
		catch (java.io.IOException ex) {
		    throw new java.rmi.MarshalException("Error marshaling return",
							ex);
		}
	    }
	    return;
	case 15: // isExpectingPaymentValue()Z
	    {
		call.releaseInputStream();
		boolean $result = server.isExpectingPaymentValue();
		try {
		    java.io.ObjectOutput out = call.getResultStream(true);
		    out.writeBoolean($result);
		}
		catch (java.io.IOException ex) {
		    throw new java.rmi.MarshalException("Error marshaling return",
							ex);
		}
	    }
	    return;
	case 16: // paymentAck([I)V
	    {
		int[] $param_arrayOfInt_1;
		try {
		    java.io.ObjectInput in = call.getInputStream();
		    // The array arrives as a single serialized object, so its length is whatever the
		    // caller sent; nothing here checks it.
		    $param_arrayOfInt_1 = (int[]) in.readObject();
		}
		catch (java.io.IOException e) {
		    throw new java.rmi.UnmarshalException("Error unmarshaling arguments",
							  e);
		}
		finally {
		    call.releaseInputStream();
		}
		server.paymentAck($param_arrayOfInt_1);
		try {
		    java.io.ObjectOutput out = call.getResultStream(true);
		}
		catch (java.io.IOException ex) {
		    throw new java.rmi.MarshalException("Error marshaling return",
							ex);
		}
	    }
	    return;
	case 17: // paymentRequest([I)[I
	    {
		int[] $param_arrayOfInt_1;
		try {
		    java.io.ObjectInput in = call.getInputStream();
		    $param_arrayOfInt_1 = (int[]) in.readObject();
		}
		catch (java.io.IOException e) {
		    throw new java.rmi.UnmarshalException("Error unmarshaling arguments",
							  e);
		}
		finally {
		    call.releaseInputStream();
		}
		int[] $result = server.paymentRequest($param_arrayOfInt_1);
		try {
		    java.io.ObjectOutput out = call.getResultStream(true);
		    out.writeObject($result);
		}
		catch (java.io.IOException ex) {
		    throw new java.rmi.MarshalException("Error marshaling return",
							ex);
		}
	    }
	    return;
	case 18: // paymentResume()[I
	    {
		call.releaseInputStream();
		int[] $result = server.paymentResume();
		try {
		    java.io.ObjectOutput out = call.getResultStream(true);
		    out.writeObject($result);
		}
		catch (java.io.IOException ex) {
		    throw new java.rmi.MarshalException("Error marshaling return",
							ex);
		}
	    }
	    return;
	case 19: // paymentStartPayee([IJLjava/lang/String;Z)[I
	    {
		int[] $param_arrayOfInt_1;
		long $param_long_2;
		String $param_String_3;
		boolean $param_boolean_4;
		try {
		    java.io.ObjectInput in = call.getInputStream();
		    // The four reads follow paymentStartPayee's parameter order: array, long, string,
		    // boolean. Reading them in any other order would misinterpret the stream.
		    $param_arrayOfInt_1 = (int[]) in.readObject();
		    $param_long_2 = in.readLong();
		    $param_String_3 = (String) in.readObject();
		    $param_boolean_4 = in.readBoolean();
		}
		catch (java.io.IOException e) {
		    throw new java.rmi.UnmarshalException("Error unmarshaling arguments",
							  e);
		}
		finally {
		    call.releaseInputStream();
		}
		// Runs only after every argument has been read and the stream released. Any
		// RemoteException raised by the server method's wrappers passes out of dispatch.
		int[] $result = server.paymentStartPayee($param_arrayOfInt_1, $param_long_2, $param_String_3, $param_boolean_4);
		try {
		    java.io.ObjectOutput out = call.getResultStream(true);
		    out.writeObject($result);
		}
		catch (java.io.IOException ex) {
		    throw new java.rmi.MarshalException("Error marshaling return",
							ex);
		}
	    }
	    return;
	case 20: // paymentStartPayer([IJZLjava/lang/String;Ljava/lang/String;IILjava/lang/String;)V
	    {
		int[] $param_arrayOfInt_1;
		long $param_long_2;
		boolean $param_boolean_3;
		String $param_String_4;
		String $param_String_5;
		int $param_int_6;
		int $param_int_7;
		String $param_String_8;
		try {
		    java.io.ObjectInput in = call.getInputStream();
		    // Eight reads, in the exact order the caller wrote them. The strings are read as
		    // objects, the two ints with readInt and the flag with readBoolean.
		    $param_arrayOfInt_1 = (int[]) in.readObject();
		    $param_long_2 = in.readLong();
		    $param_boolean_3 = in.readBoolean();
		    $param_String_4 = (String) in.readObject();
		    $param_String_5 = (String) in.readObject();
		    $param_int_6 = in.readInt();
		    $param_int_7 = in.readInt();
		    $param_String_8 = (String) in.readObject();
		}
		catch (java.io.IOException e) {
		    throw new java.rmi.UnmarshalException("Error unmarshaling arguments",
							  e);
		}
		finally {
		    call.releaseInputStream();
		}
		server.paymentStartPayer($param_arrayOfInt_1, $param_long_2, $param_boolean_3, $param_String_4, $param_String_5, $param_int_6, $param_int_7, $param_String_8);
		try {
		    java.io.ObjectOutput out = call.getResultStream(true);
		}
		catch (java.io.IOException ex) {
		    throw new java.rmi.MarshalException("Error marshaling return",
							ex);
		}
	    }
	    return;
	case 21: // paymentValue([I)[I
	    {
		int[] $param_arrayOfInt_1;
		try {
		    java.io.ObjectInput in = call.getInputStream();
		    $param_arrayOfInt_1 = (int[]) in.readObject();
		}
		catch (java.io.IOException e) {
		    throw new java.rmi.UnmarshalException("Error unmarshaling arguments",
							  e);
		}
		finally {
		    call.releaseInputStream();
		}
		int[] $result = server.paymentValue($param_arrayOfInt_1);
		try {
		    java.io.ObjectOutput out = call.getResultStream(true);
		    out.writeObject($result);
		}
		catch (java.io.IOException ex) {
		    throw new java.rmi.MarshalException("Error marshaling return",
							ex);
		}
	    }
	    return;
	case 22: // powerDown()V
	    {
		call.releaseInputStream();
		// RemotePurse.powerDown calls System.exit(0) in its finally block. When that exit
		// succeeds, the lines after this call never run.
		server.powerDown();
		try {
		    java.io.ObjectOutput out = call.getResultStream(true);
		}
		catch (java.io.IOException ex) {
		    throw new java.rmi.MarshalException("Error marshaling return",
							ex);
		}
	    }
	    return;
	case 23: // serviceCheck(ZJLjava/lang/String;)Z
	    {
		boolean $param_boolean_1;
		long $param_long_2;
		String $param_String_3;
		try {
		    java.io.ObjectInput in = call.getInputStream();
		    // For serviceCheck the boolean comes first on the stream, then the amount as a long,
		    // then the string.
		    $param_boolean_1 = in.readBoolean();
		    $param_long_2 = in.readLong();
		    $param_String_3 = (String) in.readObject();
		}
		catch (java.io.IOException e) {
		    throw new java.rmi.UnmarshalException("Error unmarshaling arguments",
							  e);
		}
		finally {
		    call.releaseInputStream();
		}
		boolean $result = server.serviceCheck($param_boolean_1, $param_long_2, $param_String_3);
		try {
		    java.io.ObjectOutput out = call.getResultStream(true);
		    out.writeBoolean($result);
		}
		catch (java.io.IOException ex) {
		    throw new java.rmi.MarshalException("Error marshaling return",
							ex);
		}
	    }
	    return;
	case 24: // setCurrentPocket(I)V
	    {
		int $param_int_1;
		try {
		    java.io.ObjectInput in = call.getInputStream();
		    // The pocket number arrives as a plain int through readInt and goes to the server
		    // unchecked.
		    $param_int_1 = in.readInt();
		}
		catch (java.io.IOException e) {
		    throw new java.rmi.UnmarshalException("Error unmarshaling arguments",
							  e);
		}
		finally {
		    call.releaseInputStream();
		}
		server.setCurrentPocket($param_int_1);
		try {
		    java.io.ObjectOutput out = call.getResultStream(true);
		}
		catch (java.io.IOException ex) {
		    throw new java.rmi.MarshalException("Error marshaling return",
							ex);
		}
	    }
	    return;
	default:
	    // Any operation number outside 0 to 24 has no case and is refused with a RemoteException.
	    throw new java.rmi.RemoteException("Method number out of range");
	}
    }
}
