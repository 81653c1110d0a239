/*
 * IOException subtype carrying a caller-supplied message that describes a decoding conversion
 * problem.
 */
package com.handmark.pulltorefresh.library.uitl.base64;

import java.io.IOException;

/**
* 解码中出现的转换异常。通过传递描述底层问题的字符串来创建异常。
*/
public class CEFormatException extends IOException {
	private static final long serialVersionUID = 1L;
	/*
	 *构造函数
	 */
	public CEFormatException(String s) {
		super(s);
	}
}
