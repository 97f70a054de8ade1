/*
 * Replaces each %s in the template with the next argument in turn, converting every argument to a
 * string first and appending any leftover arguments in brackets.
 */
package unnamed;

import java.util.logging.Level;
import java.util.logging.Logger;

public final class LenientFormatter {
	public static String format(String template, Object... args) {
		int index;
		int placeholderStart;
		int templateStart;
		String stringValue;
		// Each argument is overwritten in the caller's array by its string form. Null becomes
		// "null", and a toString that throws becomes <Class@hexhash threw ExceptionClass> after a
		// warning is logged.
		for(index = 0; index < args.length; ++index) {
			converted: {
				Object arg = args[index];
				if(arg == null) {
					stringValue = "null";
				} else {
					try {
						stringValue = arg.toString();
						break converted;
					} catch (Exception exception) {
						String className = arg.getClass().getName();
						stringValue = Integer.toHexString(System.identityHashCode(arg));
						int classNameLength = className.length();
						int hashLength = String.valueOf(stringValue).length();
						StringBuilder builder = new StringBuilder(classNameLength + 1 + hashLength);
						builder.append(className).append('@').append(stringValue);
						stringValue = builder.toString();
						Logger.getLogger("com.google.common.base.Strings").logp(Level.WARNING, "com.google.common.base.Strings", "lenientToString", "Exception during lenientFormat for ".concat(String.valueOf(stringValue)), exception);
						String exceptionClassName = exception.getClass().getName();
						builder = new StringBuilder(stringValue.length() + 9 + exceptionClassName.length());
						builder.append("<").append(stringValue).append(" threw ").append(exceptionClassName).append(">");
						stringValue = builder.toString();
					}
				}
			}

			args[index] = stringValue;
		}

		// The capacity adds 16 characters per argument and only sizes the buffer.
		StringBuilder result = new StringBuilder(template.length() + args.length * 16);
		index = 0;
		templateStart = 0;

		while(true) {
			// The loop stops when arguments run out or no %s remains, then copies the rest of the
			// template. For example, format("a %s b", 1, 2) gives "a 1 b [2]", while placeholders
			// left over after the last argument stay as literal text.
			if(index >= args.length || (placeholderStart = template.indexOf("%s", templateStart)) == -1) {
				result.append(template, templateStart, template.length());
				if(index < args.length) {
					result.append(" [").append(args[index]);

					for(index = 1 + index; index < args.length; ++index) {
						result.append(", ").append(args[index]);
					}

					result.append(']');
				}

				return result.toString();
			}

			result.append(template, templateStart, placeholderStart).append(args[index]);
			templateStart = placeholderStart + 2;
			++index;
		}
	}
}
