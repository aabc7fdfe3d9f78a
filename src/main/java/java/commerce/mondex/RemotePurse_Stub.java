/*
 * Client-side proxy that turns each purse method call into a Java RMI remote call through the
 * inherited RemoteRef ref. Every method follows the same sequence: ref.newCall with the method's
 * index into operations and interfaceHash, then any arguments written in declared order to the
 * call's output stream, then ref.invoke, then any return value read from the input stream, and
 * finally ref.done. The index passed to newCall and the exact write and read order form the
 * contract with the receiving side, so changing either on one side alone breaks dispatch or
 * unmarshaling. Exceptions are mapped to RemoteException subclasses: MarshalException while
 * writing arguments, UnmarshalException while reading results, and UnexpectedException for
 * anything else.
 */
package java.commerce.mondex;

import java.rmi.Remote;
import java.rmi.server.Operation;
import java.rmi.server.RemoteRef;
import java.rmi.server.RemoteStub;

/**
 * Declared final and implementing RemotePurseServer, so it can be used wherever that interface is
 * expected, with every method forwarding over ref.
 */
public final class RemotePurse_Stub
    extends RemoteStub
    implements RemotePurseServer, Remote
{
    /**
     * Signature table indexed by the number each method passes to newCall. Entries are in sorted
     * name order, with upper-case names first, so inserting one shifts the index of every later
     * method, and each newCall argument must then be renumbered to match the receiving side.
     */
    private static Operation[] operations = {
	new Operation("void PurseRegister()"),
	new Operation("void Register()"),
	new Operation("java.lang.String f(java.lang.String)"),
	new Operation("int failedPaymentRequest()[]"),
	new Operation("java.lang.String getCurrency()"),
	new Operation("int getExceptionCount()"),
	new Operation("int getPaymentRegisterData()[]"),
	new Operation("int getRemotePurseClass()"),
	new Operation("java.lang.String getRemotePurseID()"),
	new Operation("java.lang.String getRemotePurseNarrative()"),
	new Operation("int getRemotePurseParams()"),
	new Operation("long getValue()"),
	new Operation("boolean hasPendingException()"),
	new Operation("void initializeRemotePurse()"),
	new Operation("boolean isExpectingPaymentRequest()"),
	new Operation("boolean isExpectingPaymentValue()"),
	new Operation("void paymentAck(int[])"),
	new Operation("int paymentRequest(int[])[]"),
	new Operation("int paymentResume()[]"),
	new Operation("int paymentStartPayee(int[], long, java.lang.String, boolean)[]"),
	new Operation("void paymentStartPayer(int[], long, boolean, java.lang.String, java.lang.String, int, int, java.lang.String)"),
	new Operation("int paymentValue(int[])[]"),
	new Operation("void powerDown()"),
	new Operation("boolean serviceCheck(boolean, long, java.lang.String)"),
	new Operation("void setCurrentPocket(int)")
    };
    
    /**
     * Passed with every newCall alongside the operation index; the receiving side must use the
     * same value for the same operations table, so it has to be kept in step whenever that table
     * is edited.
     */
    private static final long interfaceHash = -1860647724349073150L;

    /**
     * Leaves the inherited ref unset, so method calls fail at ref.newCall until a reference is
     * present, for example when the stub is restored by deserialization.
     */
    public RemotePurse_Stub() {
	super();
    }

    /**
     * Binds the stub to the given remote reference, which every method below uses to open, send
     * and close its call.
     */
    public RemotePurse_Stub(RemoteRef ref) {
	super(ref);
    }

    /**
     * Declares IOException as well as RemoteException and, unlike the other methods, rethrows a
     * plain IOException from invoke unchanged instead of wrapping it. The RemoteException clause
     * must stay first because RemoteException is itself an IOException.
     */
    public void PurseRegister()
	throws java.io.IOException, java.rmi.RemoteException
    {
	// Index 0 selects the first entry of operations; each method below uses its own fixed index.
	java.rmi.server.RemoteCall call = ref.newCall(this, operations, 0, interfaceHash);
	try {
	    ref.invoke(call);
	} catch (java.rmi.RemoteException e) {
	    throw e;
	} catch (java.io.IOException e) {
	    throw e;
	} catch (Exception e) {
	    throw new java.rmi.UnexpectedException("Unexpected exception", e);
	}
	// Reached only when invoke returned normally; a void operation has no result to read.
	ref.done(call);
    }

    public void Register()
	throws java.rmi.RemoteException
    {
	java.rmi.server.RemoteCall call = ref.newCall(this, operations, 1, interfaceHash);
	try {
	    ref.invoke(call);
	} catch (java.rmi.RemoteException e) {
	    throw e;
	} catch (Exception e) {
	    // Any other checked or unchecked exception from invoke is wrapped, so callers of this
	    // method see only RemoteException subtypes.
	    throw new java.rmi.UnexpectedException("Unexpected exception", e);
	}
	ref.done(call);
    }

    /**
     * Sends one string and returns the string read back. The parameter variable is reused to hold
     * the reply, so the value returned is the remote side's answer, not the caller's argument.
     */
    public String f(String $param_String_1)
	throws java.rmi.RemoteException
    {
	java.rmi.server.RemoteCall call = ref.newCall(this, operations, 2, interfaceHash);
	try {
	    java.io.ObjectOutput $out = call.getOutputStream();
	    $out.writeObject($param_String_1);
	} catch (java.io.IOException e) {
	    // A failure while writing arguments surfaces as MarshalException before invoke is ever
	    // reached.
	    throw new java.rmi.MarshalException("Error marshaling arguments", e);
	}
	try {
	    ref.invoke(call);
	} catch (java.rmi.RemoteException e) {
	    throw e;
	} catch (Exception e) {
	    throw new java.rmi.UnexpectedException("Unexpected exception", e);
	}
	try {
	    java.io.ObjectInput $in = call.getInputStream();
	    // A null reply is passed through unchanged. A reply of another type raises
	    // ClassCastException, which falls to the generic clause and becomes UnexpectedException.
	    $param_String_1 = (String) $in.readObject();
	} catch (java.io.IOException e) {
	    throw new java.rmi.UnmarshalException("Error unmarshaling return", e);
	} catch (ClassNotFoundException e) {
	    throw new java.rmi.UnmarshalException("Return value class not found", e);
	} catch (Exception e) {
	    throw new java.rmi.UnexpectedException("Unexpected exception", e);
	} finally {
	    // done runs in finally, so the call is closed whether reading the reply succeeds or
	    // throws.
	    ref.done(call);
	}
	return $param_String_1;
    }

    /**
     * Takes no arguments, so nothing is written before invoke. The returned int array is read with
     * readObject and may be null.
     */
    public int[] failedPaymentRequest()
	throws java.rmi.RemoteException
    {
	java.rmi.server.RemoteCall call = ref.newCall(this, operations, 3, interfaceHash);
	try {
	    ref.invoke(call);
	} catch (java.rmi.RemoteException e) {
	    throw e;
	} catch (Exception e) {
	    throw new java.rmi.UnexpectedException("Unexpected exception", e);
	}
	try {
	    java.io.ObjectInput $in = call.getInputStream();
	    int[] $result = (int[]) $in.readObject();
	    return $result;
	} catch (java.io.IOException e) {
	    throw new java.rmi.UnmarshalException("Error unmarshaling return", e);
	} catch (ClassNotFoundException e) {
	    throw new java.rmi.UnmarshalException("Return value class not found", e);
	} catch (Exception e) {
	    throw new java.rmi.UnexpectedException("Unexpected exception", e);
	} finally {
	    ref.done(call);
	}
    }

    public String getCurrency()
	throws java.rmi.RemoteException
    {
	// String replies are cast after readObject, and ClassNotFoundException is reported separately
	// from other read failures.
	java.rmi.server.RemoteCall call = ref.newCall(this, operations, 4, interfaceHash);
	try {
	    ref.invoke(call);
	} catch (java.rmi.RemoteException e) {
	    throw e;
	} catch (Exception e) {
	    throw new java.rmi.UnexpectedException("Unexpected exception", e);
	}
	try {
	    java.io.ObjectInput $in = call.getInputStream();
	    String $result = (String) $in.readObject();
	    return $result;
	} catch (java.io.IOException e) {
	    throw new java.rmi.UnmarshalException("Error unmarshaling return", e);
	} catch (ClassNotFoundException e) {
	    throw new java.rmi.UnmarshalException("Return value class not found", e);
	} catch (Exception e) {
	    throw new java.rmi.UnexpectedException("Unexpected exception", e);
	} finally {
	    ref.done(call);
	}
    }

    /**
     * Primitive results are read with readInt, so there is no ClassNotFoundException clause. A
     * stream that ends early gives an IOException, reported as UnmarshalException.
     */
    public int getExceptionCount()
	throws java.rmi.RemoteException
    {
	java.rmi.server.RemoteCall call = ref.newCall(this, operations, 5, interfaceHash);
	try {
	    ref.invoke(call);
	} catch (java.rmi.RemoteException e) {
	    throw e;
	} catch (Exception e) {
	    throw new java.rmi.UnexpectedException("Unexpected exception", e);
	}
	try {
	    java.io.ObjectInput $in = call.getInputStream();
	    int $result = $in.readInt();
	    return $result;
	} catch (java.io.IOException e) {
	    throw new java.rmi.UnmarshalException("Error unmarshaling return", e);
	} catch (Exception e) {
	    throw new java.rmi.UnexpectedException("Unexpected exception", e);
	} finally {
	    ref.done(call);
	}
    }

    public int[] getPaymentRegisterData()
	throws java.rmi.RemoteException
    {
	java.rmi.server.RemoteCall call = ref.newCall(this, operations, 6, interfaceHash);
	try {
	    ref.invoke(call);
	} catch (java.rmi.RemoteException e) {
	    throw e;
	} catch (Exception e) {
	    throw new java.rmi.UnexpectedException("Unexpected exception", e);
	}
	try {
	    java.io.ObjectInput $in = call.getInputStream();
	    int[] $result = (int[]) $in.readObject();
	    return $result;
	} catch (java.io.IOException e) {
	    throw new java.rmi.UnmarshalException("Error unmarshaling return", e);
	} catch (ClassNotFoundException e) {
	    throw new java.rmi.UnmarshalException("Return value class not found", e);
	} catch (Exception e) {
	    throw new java.rmi.UnexpectedException("Unexpected exception", e);
	} finally {
	    ref.done(call);
	}
    }

    public int getRemotePurseClass()
	throws java.rmi.RemoteException
    {
	java.rmi.server.RemoteCall call = ref.newCall(this, operations, 7, interfaceHash);
	try {
	    ref.invoke(call);
	} catch (java.rmi.RemoteException e) {
	    throw e;
	} catch (Exception e) {
	    throw new java.rmi.UnexpectedException("Unexpected exception", e);
	}
	try {
	    java.io.ObjectInput $in = call.getInputStream();
	    int $result = $in.readInt();
	    return $result;
	} catch (java.io.IOException e) {
	    throw new java.rmi.UnmarshalException("Error unmarshaling return", e);
	} catch (Exception e) {
	    throw new java.rmi.UnexpectedException("Unexpected exception", e);
	} finally {
	    ref.done(call);
	}
    }

    public String getRemotePurseID()
	throws java.rmi.RemoteException
    {
	java.rmi.server.RemoteCall call = ref.newCall(this, operations, 8, interfaceHash);
	try {
	    ref.invoke(call);
	} catch (java.rmi.RemoteException e) {
	    throw e;
	} catch (Exception e) {
	    throw new java.rmi.UnexpectedException("Unexpected exception", e);
	}
	try {
	    java.io.ObjectInput $in = call.getInputStream();
	    String $result = (String) $in.readObject();
	    return $result;
	} catch (java.io.IOException e) {
	    throw new java.rmi.UnmarshalException("Error unmarshaling return", e);
	} catch (ClassNotFoundException e) {
	    throw new java.rmi.UnmarshalException("Return value class not found", e);
	} catch (Exception e) {
	    throw new java.rmi.UnexpectedException("Unexpected exception", e);
	} finally {
	    ref.done(call);
	}
    }

    public String getRemotePurseNarrative()
	throws java.rmi.RemoteException
    {
	java.rmi.server.RemoteCall call = ref.newCall(this, operations, 9, interfaceHash);
	try {
	    ref.invoke(call);
	} catch (java.rmi.RemoteException e) {
	    throw e;
	} catch (Exception e) {
	    throw new java.rmi.UnexpectedException("Unexpected exception", e);
	}
	try {
	    java.io.ObjectInput $in = call.getInputStream();
	    String $result = (String) $in.readObject();
	    return $result;
	} catch (java.io.IOException e) {
	    throw new java.rmi.UnmarshalException("Error unmarshaling return", e);
	} catch (ClassNotFoundException e) {
	    throw new java.rmi.UnmarshalException("Return value class not found", e);
	} catch (Exception e) {
	    throw new java.rmi.UnexpectedException("Unexpected exception", e);
	} finally {
	    ref.done(call);
	}
    }

    public int getRemotePurseParams()
	throws java.rmi.RemoteException
    {
	java.rmi.server.RemoteCall call = ref.newCall(this, operations, 10, interfaceHash);
	try {
	    ref.invoke(call);
	} catch (java.rmi.RemoteException e) {
	    throw e;
	} catch (Exception e) {
	    throw new java.rmi.UnexpectedException("Unexpected exception", e);
	}
	try {
	    java.io.ObjectInput $in = call.getInputStream();
	    int $result = $in.readInt();
	    return $result;
	} catch (java.io.IOException e) {
	    throw new java.rmi.UnmarshalException("Error unmarshaling return", e);
	} catch (Exception e) {
	    throw new java.rmi.UnexpectedException("Unexpected exception", e);
	} finally {
	    ref.done(call);
	}
    }

    /**
     * The result is read with readLong, so the receiving side must write it with writeLong, not as
     * an object.
     */
    public long getValue()
	throws java.rmi.RemoteException
    {
	java.rmi.server.RemoteCall call = ref.newCall(this, operations, 11, interfaceHash);
	try {
	    ref.invoke(call);
	} catch (java.rmi.RemoteException e) {
	    throw e;
	} catch (Exception e) {
	    throw new java.rmi.UnexpectedException("Unexpected exception", e);
	}
	try {
	    java.io.ObjectInput $in = call.getInputStream();
	    long $result = $in.readLong();
	    return $result;
	} catch (java.io.IOException e) {
	    throw new java.rmi.UnmarshalException("Error unmarshaling return", e);
	} catch (Exception e) {
	    throw new java.rmi.UnexpectedException("Unexpected exception", e);
	} finally {
	    ref.done(call);
	}
    }

    /**
     * Boolean replies are read with readBoolean rather than as objects.
     */
    public boolean hasPendingException()
	throws java.rmi.RemoteException
    {
	java.rmi.server.RemoteCall call = ref.newCall(this, operations, 12, interfaceHash);
	try {
	    ref.invoke(call);
	} catch (java.rmi.RemoteException e) {
	    throw e;
	} catch (Exception e) {
	    throw new java.rmi.UnexpectedException("Unexpected exception", e);
	}
	try {
	    java.io.ObjectInput $in = call.getInputStream();
	    boolean $result = $in.readBoolean();
	    return $result;
	} catch (java.io.IOException e) {
	    throw new java.rmi.UnmarshalException("Error unmarshaling return", e);
	} catch (Exception e) {
	    throw new java.rmi.UnexpectedException("Unexpected exception", e);
	} finally {
	    ref.done(call);
	}
    }

    public void initializeRemotePurse()
	throws java.rmi.RemoteException
    {
	java.rmi.server.RemoteCall call = ref.newCall(this, operations, 13, interfaceHash);
	try {
	    ref.invoke(call);
	} catch (java.rmi.RemoteException e) {
	    throw e;
	} catch (Exception e) {
	    throw new java.rmi.UnexpectedException("Unexpected exception", e);
	}
	ref.done(call);
    }

    public boolean isExpectingPaymentRequest()
	throws java.rmi.RemoteException
    {
	java.rmi.server.RemoteCall call = ref.newCall(this, operations, 14, interfaceHash);
	try {
	    ref.invoke(call);
	} catch (java.rmi.RemoteException e) {
	    throw e;
	} catch (Exception e) {
	    throw new java.rmi.UnexpectedException("Unexpected exception", e);
	}
	try {
	    java.io.ObjectInput $in = call.getInputStream();
	    boolean $result = $in.readBoolean();
	    return $result;
	} catch (java.io.IOException e) {
	    throw new java.rmi.UnmarshalException("Error unmarshaling return", e);
	} catch (Exception e) {
	    throw new java.rmi.UnexpectedException("Unexpected exception", e);
	} finally {
	    ref.done(call);
	}
    }

    public boolean isExpectingPaymentValue()
	throws java.rmi.RemoteException
    {
	java.rmi.server.RemoteCall call = ref.newCall(this, operations, 15, interfaceHash);
	try {
	    ref.invoke(call);
	} catch (java.rmi.RemoteException e) {
	    throw e;
	} catch (Exception e) {
	    throw new java.rmi.UnexpectedException("Unexpected exception", e);
	}
	try {
	    java.io.ObjectInput $in = call.getInputStream();
	    boolean $result = $in.readBoolean();
	    return $result;
	} catch (java.io.IOException e) {
	    throw new java.rmi.UnmarshalException("Error unmarshaling return", e);
	} catch (Exception e) {
	    throw new java.rmi.UnexpectedException("Unexpected exception", e);
	} finally {
	    ref.done(call);
	}
    }

    /**
     * Writes the int array as one serialized object, and a null array is sent as null. No reply is
     * read.
     */
    public void paymentAck(int[] $param_arrayOf_int_1)
	throws java.rmi.RemoteException
    {
	java.rmi.server.RemoteCall call = ref.newCall(this, operations, 16, interfaceHash);
	try {
	    java.io.ObjectOutput $out = call.getOutputStream();
	    $out.writeObject($param_arrayOf_int_1);
	} catch (java.io.IOException e) {
	    throw new java.rmi.MarshalException("Error marshaling arguments", e);
	}
	try {
	    ref.invoke(call);
	} catch (java.rmi.RemoteException e) {
	    throw e;
	} catch (Exception e) {
	    throw new java.rmi.UnexpectedException("Unexpected exception", e);
	}
	ref.done(call);
    }

    /**
     * Sends one int array and receives another. Both travel as whole serialized objects, so each
     * array's length travels with its data.
     */
    public int[] paymentRequest(int[] $param_arrayOf_int_1)
	throws java.rmi.RemoteException
    {
	java.rmi.server.RemoteCall call = ref.newCall(this, operations, 17, interfaceHash);
	try {
	    java.io.ObjectOutput $out = call.getOutputStream();
	    $out.writeObject($param_arrayOf_int_1);
	} catch (java.io.IOException e) {
	    throw new java.rmi.MarshalException("Error marshaling arguments", e);
	}
	try {
	    ref.invoke(call);
	} catch (java.rmi.RemoteException e) {
	    throw e;
	} catch (Exception e) {
	    throw new java.rmi.UnexpectedException("Unexpected exception", e);
	}
	try {
	    java.io.ObjectInput $in = call.getInputStream();
	    int[] $result = (int[]) $in.readObject();
	    return $result;
	} catch (java.io.IOException e) {
	    throw new java.rmi.UnmarshalException("Error unmarshaling return", e);
	} catch (ClassNotFoundException e) {
	    throw new java.rmi.UnmarshalException("Return value class not found", e);
	} catch (Exception e) {
	    throw new java.rmi.UnexpectedException("Unexpected exception", e);
	} finally {
	    ref.done(call);
	}
    }

    /**
     * Handles the reply the same way as paymentRequest, but writes nothing first.
     */
    public int[] paymentResume()
	throws java.rmi.RemoteException
    {
	java.rmi.server.RemoteCall call = ref.newCall(this, operations, 18, interfaceHash);
	try {
	    ref.invoke(call);
	} catch (java.rmi.RemoteException e) {
	    throw e;
	} catch (Exception e) {
	    throw new java.rmi.UnexpectedException("Unexpected exception", e);
	}
	try {
	    java.io.ObjectInput $in = call.getInputStream();
	    int[] $result = (int[]) $in.readObject();
	    return $result;
	} catch (java.io.IOException e) {
	    throw new java.rmi.UnmarshalException("Error unmarshaling return", e);
	} catch (ClassNotFoundException e) {
	    throw new java.rmi.UnmarshalException("Return value class not found", e);
	} catch (Exception e) {
	    throw new java.rmi.UnexpectedException("Unexpected exception", e);
	} finally {
	    ref.done(call);
	}
    }

    /**
     * Arguments are written in declared order: writeObject for the array and the string, writeLong
     * and writeBoolean for the primitives. The receiving side must read them in the same order
     * with the same methods; for example, swapping the long and the string would misread the
     * stream.
     */
    public int[] paymentStartPayee(int[] $param_arrayOf_int_1, long $param_long_2, String $param_String_3, boolean $param_boolean_4)
	throws java.rmi.RemoteException
    {
	java.rmi.server.RemoteCall call = ref.newCall(this, operations, 19, interfaceHash);
	try {
	    java.io.ObjectOutput $out = call.getOutputStream();
	    $out.writeObject($param_arrayOf_int_1);
	    $out.writeLong($param_long_2);
	    $out.writeObject($param_String_3);
	    $out.writeBoolean($param_boolean_4);
	} catch (java.io.IOException e) {
	    throw new java.rmi.MarshalException("Error marshaling arguments", e);
	}
	try {
	    ref.invoke(call);
	} catch (java.rmi.RemoteException e) {
	    throw e;
	} catch (Exception e) {
	    throw new java.rmi.UnexpectedException("Unexpected exception", e);
	}
	try {
	    java.io.ObjectInput $in = call.getInputStream();
	    int[] $result = (int[]) $in.readObject();
	    return $result;
	} catch (java.io.IOException e) {
	    throw new java.rmi.UnmarshalException("Error unmarshaling return", e);
	} catch (ClassNotFoundException e) {
	    throw new java.rmi.UnmarshalException("Return value class not found", e);
	} catch (Exception e) {
	    throw new java.rmi.UnexpectedException("Unexpected exception", e);
	} finally {
	    ref.done(call);
	}
    }

    /**
     * Writes eight arguments in declared order: array, long, boolean, two strings, two ints, then
     * a string. Nothing is read back, so a normal return from invoke is the only confirmation.
     */
    public void paymentStartPayer(int[] $param_arrayOf_int_1, long $param_long_2, boolean $param_boolean_3, String $param_String_4, String $param_String_5, int $param_int_6, int $param_int_7, String $param_String_8)
	throws java.rmi.RemoteException
    {
	java.rmi.server.RemoteCall call = ref.newCall(this, operations, 20, interfaceHash);
	try {
	    java.io.ObjectOutput $out = call.getOutputStream();
	    $out.writeObject($param_arrayOf_int_1);
	    $out.writeLong($param_long_2);
	    $out.writeBoolean($param_boolean_3);
	    $out.writeObject($param_String_4);
	    $out.writeObject($param_String_5);
	    $out.writeInt($param_int_6);
	    $out.writeInt($param_int_7);
	    $out.writeObject($param_String_8);
	} catch (java.io.IOException e) {
	    throw new java.rmi.MarshalException("Error marshaling arguments", e);
	}
	try {
	    ref.invoke(call);
	} catch (java.rmi.RemoteException e) {
	    throw e;
	} catch (Exception e) {
	    throw new java.rmi.UnexpectedException("Unexpected exception", e);
	}
	ref.done(call);
    }

    /**
     * Same pattern as paymentRequest: one array out, one array back, with the operation index 21.
     */
    public int[] paymentValue(int[] $param_arrayOf_int_1)
	throws java.rmi.RemoteException
    {
	java.rmi.server.RemoteCall call = ref.newCall(this, operations, 21, interfaceHash);
	try {
	    java.io.ObjectOutput $out = call.getOutputStream();
	    $out.writeObject($param_arrayOf_int_1);
	} catch (java.io.IOException e) {
	    throw new java.rmi.MarshalException("Error marshaling arguments", e);
	}
	try {
	    ref.invoke(call);
	} catch (java.rmi.RemoteException e) {
	    throw e;
	} catch (Exception e) {
	    throw new java.rmi.UnexpectedException("Unexpected exception", e);
	}
	try {
	    java.io.ObjectInput $in = call.getInputStream();
	    int[] $result = (int[]) $in.readObject();
	    return $result;
	} catch (java.io.IOException e) {
	    throw new java.rmi.UnmarshalException("Error unmarshaling return", e);
	} catch (ClassNotFoundException e) {
	    throw new java.rmi.UnmarshalException("Return value class not found", e);
	} catch (Exception e) {
	    throw new java.rmi.UnexpectedException("Unexpected exception", e);
	} finally {
	    ref.done(call);
	}
    }

    /**
     * No arguments and no reply; the call carries only operation index 22 and interfaceHash.
     */
    public void powerDown()
	throws java.rmi.RemoteException
    {
	java.rmi.server.RemoteCall call = ref.newCall(this, operations, 22, interfaceHash);
	try {
	    ref.invoke(call);
	} catch (java.rmi.RemoteException e) {
	    throw e;
	} catch (Exception e) {
	    throw new java.rmi.UnexpectedException("Unexpected exception", e);
	}
	ref.done(call);
    }

    /**
     * Writes a boolean, a long and a string in that order, then reads a single boolean reply.
     */
    public boolean serviceCheck(boolean $param_boolean_1, long $param_long_2, String $param_String_3)
	throws java.rmi.RemoteException
    {
	java.rmi.server.RemoteCall call = ref.newCall(this, operations, 23, interfaceHash);
	try {
	    java.io.ObjectOutput $out = call.getOutputStream();
	    $out.writeBoolean($param_boolean_1);
	    $out.writeLong($param_long_2);
	    $out.writeObject($param_String_3);
	} catch (java.io.IOException e) {
	    throw new java.rmi.MarshalException("Error marshaling arguments", e);
	}
	try {
	    ref.invoke(call);
	} catch (java.rmi.RemoteException e) {
	    throw e;
	} catch (Exception e) {
	    throw new java.rmi.UnexpectedException("Unexpected exception", e);
	}
	try {
	    java.io.ObjectInput $in = call.getInputStream();
	    boolean $result = $in.readBoolean();
	    return $result;
	} catch (java.io.IOException e) {
	    throw new java.rmi.UnmarshalException("Error unmarshaling return", e);
	} catch (Exception e) {
	    throw new java.rmi.UnexpectedException("Unexpected exception", e);
	} finally {
	    ref.done(call);
	}
    }

    /**
     * The int is sent as a primitive with writeInt rather than as a boxed object, so the receiving
     * side must read it with readInt.
     */
    public void setCurrentPocket(int $param_int_1)
	throws java.rmi.RemoteException
    {
	java.rmi.server.RemoteCall call = ref.newCall(this, operations, 24, interfaceHash);
	try {
	    java.io.ObjectOutput $out = call.getOutputStream();
	    $out.writeInt($param_int_1);
	} catch (java.io.IOException e) {
	    throw new java.rmi.MarshalException("Error marshaling arguments", e);
	}
	try {
	    ref.invoke(call);
	} catch (java.rmi.RemoteException e) {
	    throw e;
	} catch (Exception e) {
	    throw new java.rmi.UnexpectedException("Unexpected exception", e);
	}
	ref.done(call);
    }

}
