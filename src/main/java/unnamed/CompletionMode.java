/*
 * Enumerates three completion modes: IMMEDIATE, BOUNDARY and END.
 */
package unnamed;

public enum CompletionMode
{
   IMMEDIATE,

   BOUNDARY,

   END,
}
