// Stand-in for the parser runtime: input that cannot be split into tokens.
package mc.antlr;

public class TokenStreamException extends Exception {

  public TokenStreamException(String message) {
    super(message);
  }
}
