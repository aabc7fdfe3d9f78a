package java.commerce.mondex;

public class ProblemResolver 
{
    /**
     * Created on the first getInstance call; the same instance is returned afterwards.
     */
    private static ProblemResolver resolver = null;
    
    // private constructor
    private ProblemResolver()
    {
    }

    // return single instance of ProblemResolver class
    public static ProblemResolver getInstance()
    {
	if(resolver == null) 
	    resolver = new ProblemResolver();
	return resolver;
    }

    // run the problem resolver routine
    public void execute()
    {
	;
    }
}
