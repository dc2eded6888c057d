/*
 * Wraps web-service results in WSResponse objects and converts them to and from XML with XStream
 * and JSON with Jackson. Both converters are built lazily on first use and then reused by every
 * later call. JSON writing failures and all parsing failures surface as SerializationException or
 * DeserializationException.
 */
package br.com.fenlavel.api.ws.builder;

import br.com.fenlavel.api.ws.exception.DeserializationException;
import br.com.fenlavel.api.ws.exception.SerializationException;
import br.com.fenlavel.api.ws.response.WSResponse;

import com.thoughtworks.xstream.XStream;

import java.io.InputStream;

import org.codehaus.jackson.map.ObjectMapper;
import org.codehaus.jackson.map.type.TypeFactory;
import org.codehaus.jackson.type.TypeReference;

/**
 * 
 * Classe Utilitária para retorno dos WebServices
 *
 */
public class WSUtil {

	private static XStream xstream = null;

	private static XStream getXStream() {
		if (xstream == null) {
			xstream = new XStream();
			// Without references, an object met twice is written out in full each time rather than
			// as a back-reference, and a cyclic graph cannot be written.
			xstream.setMode(XStream.NO_REFERENCES);
			// Lê apenas os tipos padrão do Java e os do projeto
			XStream.setupDefaultSecurity(xstream);
			// The double asterisk admits classes in br.com.fenlavel and in all of its subpackages.
			xstream.allowTypesByWildcard(new String[] { "br.com.fenlavel.**" });
		}
		return xstream;
	}

	private static ObjectMapper objMapper = null;
	
	private static ObjectMapper getObjMapper() {
		if (objMapper == null) {
			objMapper = new ObjectMapper();
		}
		return objMapper;
	}

	public static <T> WSResponse<T> success(final Object responseObject) {
		// Unchecked cast: the caller's T is taken on trust, so a wrong type only shows where the
		// result is read.
		return new WSResponse<T>(false, (T) responseObject);
	}

	public static <T> WSResponse<T> error(final String errorMessage) {
		return new WSResponse<T>(errorMessage);
	}

	public static <T> WSResponse<T> error(final Exception exception) {
		// A null exception yields an empty message; getMessage may still return null for an
		// exception built without one.
		String errorMessage = "";
		if (exception != null) {
			errorMessage = exception.getMessage();
		}
		return error(errorMessage);
	}

	public static <T> String toXML(final WSResponse<T> response) {
		return getXStream().toXML(response);
	}
	
	public static String toJSON(final WSResponse<?> response) throws SerializationException {
		try {			
			return getObjMapper().writer().withDefaultPrettyPrinter().writeValueAsString(response);			
		} catch (Exception e) {
			// Only the message is carried over; the original exception is not attached as the
			// cause.
			throw new SerializationException(e.getMessage());
		}		
	}

	public static <T> WSResponse<T> fromXML(final InputStream response) throws DeserializationException {
		try {
			// The XML decides the concrete type; a document with another root type fails this cast
			// with ClassCastException, which the catch below wraps.
			WSResponse<T> wsResponse = (WSResponse<T>) getXStream().fromXML(response);
			if (wsResponse == null) {
				throw new DeserializationException("Falha ao realizar a deserialização!");
			}
			return wsResponse;
		} catch (Exception e) {
			// Also catches the null-result exception thrown above, so callers receive it as the
			// cause of an outer DeserializationException.
			throw new DeserializationException(e);
		}
	}
	
	public static <T> WSResponse<T> fromJSON(final InputStream response, final TypeReference<T> typeReference) throws DeserializationException {
		try {
			return convertJSON(response,typeReference);
		} catch (Exception e) {
			throw new DeserializationException(e);
		}
	}
	
	public static <T> WSResponse<T> fromJSON(final InputStream response) throws DeserializationException {		
		try {
			return convertJSON(response, null);
		} catch (Exception e) {
			throw new DeserializationException(e);
		}
	}

	private static <T> WSResponse<T> convertJSON(final InputStream response, final TypeReference<T> typeReference) throws DeserializationException {
		try {
			WSResponse<T> wsResponse = null; 
			
			if (typeReference != null) {
				// O typeReference é o tipo do objeto de resposta, dentro do WSResponse
				TypeFactory tipos = getObjMapper().getTypeFactory();
				wsResponse = getObjMapper().readValue(response, tipos.constructParametricType(WSResponse.class, tipos.constructType(typeReference)));
			} else {
				// Without a type reference, the payload inside WSResponse is read into Jackson's
				// default types such as maps and lists.
				wsResponse = getObjMapper().readValue(response, WSResponse.class);
			}
			
			if (wsResponse == null) {
				throw new DeserializationException("Falha ao realizar a deserialização!");
			}
			return wsResponse;
		} catch (Exception e) {
			throw new DeserializationException(e);
		}
	}
	
	

}
