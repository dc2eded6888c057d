/*
 * Sends form-encoded POST calls to <base>/ws/<method> and returns or deserializes the response
 * body. toMethod and withParameters store the method name and parameters in instance fields that
 * execute reads, so one instance should configure and run one call at a time. execute creates a
 * fresh HTTP client per call and wraps the body so that closing it also closes that client; the
 * execute* parsers close it in a finally block, even when parsing throws.
 */
package br.com.fenlavel.api.ws.builder;

import br.com.fenlavel.api.ws.exception.CommunicationException;
import br.com.fenlavel.api.ws.exception.DeserializationException;
import br.com.fenlavel.api.ws.exception.InvalidArgumentException;
import br.com.fenlavel.api.ws.request.WSRequest;
import br.com.fenlavel.api.ws.response.WSResponse;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.utils.HttpClientUtils;
import org.apache.http.impl.client.HttpClientBuilder;
import org.apache.http.message.BasicNameValuePair;
import org.apache.log4j.Logger;
import org.codehaus.jackson.type.TypeReference;

/**
 * 
 * Cliente de acesso aos WebServices
 *
 */
public class WSService {

	private static final Logger logger = Logger.getLogger(WSService.class);

	private final String serverBaseURL;
	private String methodName;
	private List<BasicNameValuePair> params;

	public WSService(final String serverBaseURL) {
		if (serverBaseURL != null && !serverBaseURL.isEmpty() && serverBaseURL.endsWith("/"))
			this.serverBaseURL = serverBaseURL.substring(0, serverBaseURL.length() - 1);
		else
			this.serverBaseURL = serverBaseURL;
	}

	public WSService toMethod(final String methodName) throws CommunicationException {
		this.methodName = methodName;
		return this;
	}

	public WSService withParameters(List<BasicNameValuePair> params) {
		this.params = params;
		return this;
	}

	/**
	 * Executa um WebRequest
	 * 
	 * @return
	 * @throws CommunicationException
	 * @throws InvalidArgumentException
	 * @throws DeserializationException 
	 */
	public <T> WSResponse<T> executeXML() throws CommunicationException, InvalidArgumentException, DeserializationException {
		// execute runs outside the try, so a failed call leaves no stream to close; execute has
		// already closed any client it built.
		InputStream result = execute();
		try {
			return WSUtil.fromXML(result);
		} finally {
			fechar(result);
		}
	}
	
	/**
	 * Executa um WebRequest
	 * 
	 * @return
	 * @throws CommunicationException
	 * @throws InvalidArgumentException
	 * @throws DeserializationException 
	 */
	public <T> WSResponse<T> executeJSON(final TypeReference<T> typeReference) throws CommunicationException, InvalidArgumentException, DeserializationException {
		InputStream result = execute();
		try {
			return WSUtil.fromJSON(result, typeReference);
		} finally {
			fechar(result);
		}
	}
	
	/**
	 * Executa um WebRequest
	 * 
	 * @return
	 * @throws CommunicationException
	 * @throws InvalidArgumentException
	 * @throws DeserializationException 
	 */
	public <T> WSResponse<T> executeJSON() throws CommunicationException, InvalidArgumentException, DeserializationException {
		InputStream result = execute();
		try {
			return WSUtil.fromJSON(result);
		} finally {
			fechar(result);
		}
	}
	
	/**
	 * Executa a chamada ao método desejado
	 * 
	 * @return
	 * @throws CommunicationException
	 * @throws InvalidArgumentException
	 */
	public InputStream execute() throws CommunicationException, InvalidArgumentException {
		HttpClient httpClient = null;
		try {

			// Checked before any client is created, so a missing method name allocates nothing;
			// the catch below rewraps it as InvalidArgumentException, never
			// CommunicationException.
			if (methodName == null || methodName.isEmpty()) {
				throw new InvalidArgumentException("Parâmetros incorretos!");
			}

			httpClient = HttpClientBuilder.create().build();

			WSRequest requestObject = new WSRequest(serverBaseURL, methodName, params);

			HttpPost post = new HttpPost(serverBaseURL + "/ws/" + requestObject.getMethodName());

			UrlEncodedFormEntity entity = new UrlEncodedFormEntity(requestObject.getMethodParams(), "UTF-8");

			post.setEntity(entity);

			// The HTTP status is not checked, so an error response's body comes back like any
			// other.
			HttpResponse response = httpClient.execute(post);

			HttpEntity resp = response.getEntity();
			
			// Fechar o stream devolvido fecha também o cliente HTTP criado para esta chamada
			final HttpClient cliente = httpClient;
			// The caller owns this stream and must close it; until then the client stays open. The
			// body stream is closed first, and the client is closed even if that close throws.
			return new FilterInputStream(resp.getContent()) {
				@Override
				public void close() throws IOException {
					try {
						super.close();
					} finally {
						HttpClientUtils.closeQuietly(cliente);
					}
				}
			};

		} catch (InvalidArgumentException e) {
			logger.error("Erro executando chamada ao WebService: " + e);
			throw new InvalidArgumentException(e);
		} catch (Exception e) {
			logger.error("Erro executando chamada ao WebService: " + e);
			// No stream will carry the client to the caller on this path, so any client already
			// built is closed here.
			HttpClientUtils.closeQuietly(httpClient);
			throw new CommunicationException(e);
		}
	}

	/**
	 * Fecha o stream da resposta, liberando a conexão e o cliente HTTP da chamada
	 * 
	 * @param result
	 */
	private static void fechar(final InputStream result) {
		try {
			// A close failure is only logged, so an already parsed result still reaches the
			// caller.
			result.close();
		} catch (IOException e) {
			logger.error("Erro fechando a resposta do WebService: " + e);
		}
	}

}
