package java.commerce.mondex;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.StringTokenizer;

/* A simple utility class for CGI scripts.
 * All methods are static.
 */

public class CGI {
	
	/*  "env.CONTENT_LENGTH" --- number of bytes sent using a "POST" method. */
	static public int getContentLength()
	{
		// An unset or non-numeric property yields 0, so a POST then reads no body.
		return(Integer.getInteger("env.CONTENT_LENGTH", 0).intValue());
	}

	/*  "env.CONTENT_TYPE" --- MIME type of the data */
	static public String getContentType()
	{
		// Unlike the other string getters, this returns null when the property is unset.
		return(System.getProperty("env.CONTENT_TYPE"));
	}

	/*  "env.PATH_INFO" --- part of URL path */
	static public String getPathInfo()
	{
		return(System.getProperty("env.PATH_INFO", ""));
	}

	/*  "env.QUERY_STRING" --- full query string */
	static public String getQueryString()
	{
		return(System.getProperty("env.QUERY_STRING", ""));
	}

	/*  "env.REQUEST_METHOD" --- one of "GET", "HEAD", "POST" */
	static public String getRequestMethod()
	{
		return(System.getProperty("env.REQUEST_METHOD", ""));
	}

	/*  "env.SCRIPT_NAME" --- part of URL path */
	static public String getScriptName()
	{
		return(System.getProperty("env.SCRIPT_NAME", ""));
	}

	/*  "env.SERVER_NAME" */
	static public String getServerName()
	{
		return(System.getProperty("env.SERVER_NAME", ""));
	}

	/*  "env.SERVER_PORT" */
	static public int getServerPort()
	{
		// Defaults to 80 when the property is unset or not a number.
		return(Integer.getInteger("env.SERVER_PORT", 80).intValue());
	}

	/**
	 * Returns a Hashtable of the form data part of the query string.  Usage:
	 * <pre>  Hashtable data = CGI.getFormData(query_string);
	 *
	 * @param query_string request query data presented as:
	 * "name=frodo&password=baggins"
	 *
	 * @return Hashtable of form data keys and values such that
	 *  get("name") ==> "frodo"
	 *  get("password") ==> "baggins"
	 */
	static public Hashtable getFormData(String query_string)
	{
		// Each pair is decoded before splitting, so the key ends at the first '=' of the decoded
		// text. The key is trimmed; the value is not.
		Hashtable form = new Hashtable();
		StringTokenizer st = new StringTokenizer(query_string, "&");
		while(st.hasMoreTokens())
		{
			String kvp = CGI.decodeHTTP(st.nextToken());
			int ndx = kvp.indexOf('=');
			// A pair without '=' is a key with an empty value.
			String key = ((ndx < 0) ? kvp : kvp.substring(0, ndx)).trim();
			String val = (ndx < 0) ? "" : kvp.substring(ndx + 1);
			// A repeated key keeps its last value.
			form.put(key, val);
		}
		return(form);
	}

	/**
	 * Returns a Hashtable of the form data part of the query string.  Retrieves
	 * the query_string using "method" specified in the HTTP request.
	 * The query_string is determined by the request METHOD used:
	 *    GET = value of env.QUERY_STRING,
	 *    POST = query string sent by System.in),
	 *    otherwise null.
	 */
	static public Hashtable getFormData()
	{
		if (CGI.isGetMethod())
			return(CGI.getFormData(CGI.getQueryString()));
		else if (CGI.isPostMethod())
		{
			try
			{
				// new String(data, 0) turns each byte into a char with high byte 0. Any exception
				// falls through to the null return. The body may arrive in several reads.
				int length = CGI.getContentLength();
				byte data[] = new byte[length];
				for (int n = 0, r; n < length; n += r)
				{
					if ((r = System.in.read(data, n, length - n)) < 0) break;
				}
				String query_string = new String(data, 0);
				return(CGI.getFormData(query_string));
			} catch (Exception e)
			{
			}
		}
		// Returned for request methods other than GET and POST, and on any POST read error.
		return(null);
	}

	/**
	 * Returns a String of the form data part of a query string.
	 * It is inverse to getFormData().  Usage:
	 * <pre>  String query_string = CGI.formToString(form);
	 *
	 * @param form values in the form
	 * @return query_string request query data presented as:
	 * "name=frodo&password=baggins"
	 */
	static public String formToString(Hashtable form)
	{
		// Pair order follows the Hashtable enumeration, not insertion order. Keys are written
		// unencoded.
		Enumeration keys = form.keys();
		String seperator = "";
		String query_string = "";
		while(keys.hasMoreElements())
		{
			String key = (String) keys.nextElement();
			String value = CGI.encodeHTTP((String) form.get(key));
			query_string = query_string + seperator + key + "=" + value;
			seperator = "&";
		}
		return(query_string);
	}

	/**
	 * Converts unsafe characters to "escaped characters" for use in a URL.
	 * The '#', '%', '&', '+', ':' and '=' characters
	 * are converted to HEX equivalents: "%nn"
	 * and the space character is converted to '+'.
	 */
	static public String encodeHTTP(String value)
	{
		StringBuffer buffer = new StringBuffer(value.length());
		for(int i = 0; i < value.length(); i++)
		{
			char c = value.charAt(i);
			switch(c)
			{
			case ' ': buffer.append("+"); break;
			case '#': case ':': case '%': case '=':
			case '&': case '+':
				// Integer.toString(c, 16) gives two lowercase digits for these characters. For
				// example, "a b&c" becomes "a+b%26c" and ':' becomes "%3a".
				buffer.append('%' + Integer.toString(c, 16));
				break;

			default:
				buffer.append(c);
				break;
			}
		}
		return(new String(buffer));
	}

	/**
	 * Converts the characters that HTML gives a meaning to, '&', '<', '>' and '"', to their
	 * entities, so that a value is shown as text in a page.
	 */
	static public String encodeHTML(String value)
	{
		StringBuffer buffer = new StringBuffer(value.length());
		for(int i = 0; i < value.length(); i++)
		{
			char c = value.charAt(i);
			switch(c)
			{
			case '&': buffer.append("&amp;"); break;
			case '<': buffer.append("&lt;"); break;
			case '>': buffer.append("&gt;"); break;
			case '"': buffer.append("&quot;"); break;
			default: buffer.append(c); break;
			}
		}
		return(new String(buffer));
	}

	/**
	 * Converts escaped or unsafe characters used in a URL
	 * to standard characters.
	 */
	static public String decodeHTTP(String value)
	{
		StringBuffer buffer = new StringBuffer(value.length());
		for(int i = 0; i < value.length(); i++)
		{
			char c = value.charAt(i);
			if (c == '+') c = ' ';
			else if (c == '%')
			{
				// Each '%' must be followed by two hex digits, otherwise substring or parseInt
				// throws. "a+b%26c" decodes to "a b&c".
				c = (char) Integer.parseInt(
						value.substring(i + 1, i + 3), 16);
				i += 2;
			}
			buffer.append(c);
		}
		return(new String(buffer));
	}

	/**
	 * Returns a "HTTP header which identifies the content of the
	 * returned information."
	 * <pre>
	 * Content-type: text/html
	 * <p>
	 * @param type content type (e.g. "text", "text/html", "image/gif")
	 *             Returned header of type "Content-type: <type>"
	 */
	static public String httpHeader(String type)
	{
		// null or "" gives text/html, "plain" gives text/plain, and "image/gif" is kept as is.
		if ((type == null) || (type.equals("")))
			type = "text/html";
		else if (type.indexOf('/') < 0) type = "text/" + type;
		// Only one newline is added; the println in main supplies the blank line that ends the
		// header.
		return("Content-type: " + type + "\n");
	}

	/** Returns a "HTTP header of type: "text/html". */
	static public String httpHeader()
	{
		return(CGI.httpHeader(null));
	}

	/**
	 * Returns true indicating request used the method of "GET".
	 */
	static public boolean isGetMethod()
	{
		return(CGI.getRequestMethod().equalsIgnoreCase("GET"));
	}

	/**
	 * Returns true indicating request used the method of "POST".
	 */
	static public boolean isPostMethod()
	{
		return(CGI.getRequestMethod().equalsIgnoreCase("POST"));
	}

	/**
	 * Returns the base URL used in the current HTTP access,
	 * e.g. http://<host>:<port>/cgi-bin/examples/ExampleGet
	 */
	static public String baseURL()
	{
		return("http://" + CGI.getServerName() + ":" +
				CGI.getServerPort() + CGI.getScriptName());
	}

	/**
	 * Returns URL with the PATH_INFO and QUERY_STRING information
	 * appended to the BaseURL.
	 *  baseURL() + PathInfo + "?" + QueryString
	 */
	static public String fullURL()
	{
		String query = "";
		// '?' is added only for a non-empty query string.
		if (CGI.getQueryString().length() > 0) query = "?" + CGI.getQueryString();
		return(CGI.baseURL() + CGI.getPathInfo() + query);
	}

	/* An internal method for tagging HTML information.
	 * html = <tag> + body + </tag>
	 */
	static String tagHTML(String tag, String body)
	{
		return("<" + tag + ">" + body + "</" + tag + ">");
	}

	/**
	 * main test program (only prints out test page).
	 */
	public static void main(String [] args)
	{
		System.out.println(CGI.httpHeader());
		System.out.println(CGI.tagHTML("title", "Test CGI"));
		System.out.println("<hr>");
		System.out.println("REQUEST_METHOD=" + CGI.getRequestMethod());
		if (CGI.isGetMethod())
			System.out.println("REQUEST_METHOD=GET");
		if (CGI.isPostMethod())
			System.out.println("REQUEST_METHOD=POST");
		System.out.println("<hr>");
		System.out.println("Base URL: " + CGI.baseURL());
		System.out.println("<hr>");
		System.out.println("Full URL: " + CGI.encodeHTML(CGI.fullURL()));
		System.out.println("<hr>");
		System.out.println("<hr>");
		Hashtable form = CGI.getFormData();
		System.out.println("<hr>");
		// getFormData() returns null for request methods other than GET and POST.
		String name = (form == null) ? null : (String) form.get("name");
		System.out.println("Name=" + ((name == null) ? null : CGI.encodeHTML(name)));
		System.out.println("<hr>");
	}
}
