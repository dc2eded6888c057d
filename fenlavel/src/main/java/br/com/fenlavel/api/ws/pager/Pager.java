/*
 * Holds one page of results: where it starts, how many it has, the total record count and the page
 * content.
 */
package br.com.fenlavel.api.ws.pager;

/**
 * 
 * Javabean para paginação
 * 
 * @param <T>
 */
public class Pager<T> {

	private Integer start;
	private Integer amount;
	private Integer totalRecords;
	private T result;

	public Pager() {
	}

	public Pager(final Integer start, final Integer amount, final Integer totalRecords, final T result) {
		this.start = start;
		this.amount = amount;
		this.totalRecords = totalRecords;
		this.result = result;
	}

	public Integer getStart() {
		return start;
	}

	public Integer getAmount() {
		return amount;
	}

	public Integer getTotalRecords() {
		return totalRecords;
	}

	/**
	 * This method's own T hides the class's, so the caller's assignment picks the type, and a
	 * mismatch throws ClassCastException at the caller.
	 */
	public <T> T getResult() {
		return (T) result;
	}

}
