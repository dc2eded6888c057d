/*
 * Posts form-encoded parameters to a web service at the address base plus "/ws/" plus the method
 * name, and turns the reply into a WSResponse. A caller sets the method with toMethod, optionally
 * the parameters with withParameters, then calls one execute variant. Each variant opens its own
 * HTTP client, reads the stream returned by execute through WSUtil as XML or JSON, and closes the
 * client afterwards. The method name and parameters stay on the instance between calls, so a
 * reused instance sends the last values set.
 */
package br.com.fenlavel.api.ws.builder;

import br.com.fenlavel.api.ws.exception.CommunicationException;
import br.com.fenlavel.api.ws.exception.DeserializationException;
import br.com.fenlavel.api.ws.exception.InvalidArgumentException;
import br.com.fenlavel.api.ws.request.WSRequest;
import br.com.fenlavel.api.ws.response.WSResponse;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.impl.client.HttpClientBuilder;
import org.apache.http.message.BasicNameValuePair;
import org.apache.log4j.Logger;
import org.codehaus.jackson.type.TypeReference;

public class WSService {

	private static final Logger logger = Logger.getLogger(WSService.class);

	private final String serverBaseURL;
	private String methodName;
	private List<BasicNameValuePair> params;

	public WSService(String serverBaseURL) {

		// if ends WITH '/', remove the last '/'

		if ((serverBaseURL != null) && !serverBaseURL.isEmpty() && serverBaseURL.endsWith("/")) {
			serverBaseURL = serverBaseURL.substring(0, serverBaseURL.length() - 1);
		}

		this.serverBaseURL = serverBaseURL;
	}

	public WSService toMethod(String methodName) throws CommunicationException {
		this.methodName = methodName;
		return this;
	}

	public WSService withParameters(List<BasicNameValuePair> params) {
		// The list is kept by reference and read only when a request is executed.
		this.params = params;
		return this;
	}

	public <T> WSResponse<T> executeXML() throws CommunicationException, InvalidArgumentException,
			DeserializationException {

		CloseableHttpClient httpClient = HttpClientBuilder.create().build();
		WSResponse<T> serverResp;
		try {
			InputStream result = execute(httpClient);

			// The response is deserialized before the client is closed, because the stream reads from
			// that client's connection. The close runs even when the call or deserialization throws.
			serverResp = WSUtil.fromXML(result);
		} finally {
			try {
				httpClient.close();
			} catch (IOException e) {
				logger.error(e.getMessage(), e);
			}
		}

		return serverResp;
	}

	public <T> WSResponse<T> executeJSON(TypeReference<T> typeReference)
			throws CommunicationException, InvalidArgumentException, DeserializationException {

		CloseableHttpClient httpClient = HttpClientBuilder.create().build();
		WSResponse<T> serverResp;
		try {
			InputStream result = execute(httpClient);

			// The type reference tells the JSON reader which payload type T to build, and
			// deserialization happens before the close for the same reason as in executeXML.
			serverResp = WSUtil.fromJSON(result, typeReference);
		} finally {
			try {
				httpClient.close();
			} catch (IOException e) {
				logger.error(e.getMessage(), e);
			}
		}

		return serverResp;
	}

	public <T> WSResponse<T> executeJSON()
			throws CommunicationException, InvalidArgumentException, DeserializationException {

		CloseableHttpClient httpClient = HttpClientBuilder.create().build();
		WSResponse<T> serverResp;
		try {
			InputStream result = execute(httpClient);

			// Without a type reference, WSUtil chooses how the payload is typed.
			serverResp = WSUtil.fromJSON(result);
		} finally {
			try {
				httpClient.close();
			} catch (IOException e) {
				logger.error(e.getMessage(), e);
			}
		}

		return serverResp;
	}

	/**
	 * Takes the client from the caller because the returned stream stays tied to that client's
	 * connection and must be read before it is closed.
	 */
	public InputStream execute(CloseableHttpClient httpClient) throws CommunicationException, InvalidArgumentException {
		try {

			// Only the method name is required; the parameters are passed to WSRequest as they
			// are.
			if ((methodName == null) || methodName.isEmpty()) {
				throw new InvalidArgumentException("Parâmetros incorretos!");
			}

			WSRequest requestObject = new WSRequest(serverBaseURL, methodName, params);

			HttpPost post = new HttpPost(serverBaseURL + "/ws/" + requestObject.getMethodName());

			// Parameters are sent URL-encoded in UTF-8 as the POST body.
			UrlEncodedFormEntity entity = new UrlEncodedFormEntity(requestObject.getMethodParams(), "UTF-8");
			post.setEntity(entity);

			HttpResponse response = httpClient.execute(post);
			HttpEntity resp = response.getEntity();
			// The body stream is returned unread, and the HTTP status code is not examined here.
			return resp.getContent();

		} catch (InvalidArgumentException e) {
			logger.error("Erro executando chamada ao WebService: " + e);
			// The validation error thrown above lands here and is wrapped again. Every other
			// failure, including I/O errors, becomes CommunicationException.
			throw new InvalidArgumentException(e);
		} catch (Exception e) {
			logger.error("Erro executando chamada ao WebService: " + e);
			throw new CommunicationException(e);
		}
	}
}
