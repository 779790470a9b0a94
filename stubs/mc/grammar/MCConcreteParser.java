// Stand-in for the framework: a recursive-descent parser on the shared token stream.
package mc.grammar;

import mc.antlr.RecognitionException;
import mc.ast.ASTNode;
import mc.grammar.MonticoreParser.Token;

public abstract class MCConcreteParser {

  protected String name;

  protected MonticoreParser parser;

  public MCConcreteParser(String name) {
    this.name = name;
  }

  public String getName() {
    return name;
  }

  public void setParser(MonticoreParser parser) {
    this.parser = parser;
  }

  public abstract ASTNode parseRule() throws RecognitionException;

  /** Words that this parser does not take as names. */
  protected boolean isReserved(String word) {
    return false;
  }

  protected Token la(int k) {
    return parser.la(k);
  }

  protected boolean is(String text) {
    return isAt(0, text);
  }

  protected boolean isAt(int k, String text) {
    Token t = la(k);
    return (t.kind == MonticoreParser.IDENT || t.kind == MonticoreParser.OPERATOR) && t.text.equals(text);
  }

  protected boolean isIdent(int k) {
    return la(k).kind == MonticoreParser.IDENT && !isReserved(la(k).text);
  }

  protected boolean accept(String text) {
    if (is(text)) {
      parser.next();
      return true;
    }
    return false;
  }

  protected void expect(String text) throws RecognitionException {
    if (!accept(text)) {
      throw error("expected '" + text + "'");
    }
  }

  /** Takes ">" also from the front of ">>" or ">>>", as needed to close type arguments. */
  protected void expectClosingAngle() throws RecognitionException {
    if (la(0).text.startsWith(">") && la(0).text.length() > 1 && la(0).kind == MonticoreParser.OPERATOR) {
      parser.split();
    }
    expect(">");
  }

  protected String ident() throws RecognitionException {
    if (!isIdent(0)) {
      throw error("expected a name");
    }
    return parser.next().text;
  }

  protected String next() {
    return parser.next().text;
  }

  protected int mark() {
    return parser.mark();
  }

  protected void reset(int mark) {
    parser.reset(mark);
  }

  protected ASTNode extension(String point, String parameter) throws RecognitionException {
    return parser.parseExtension(this, point, parameter);
  }

  public RecognitionException error(String message) {
    Token t = la(0);
    return new RecognitionException(t.line + ":" + t.column + ": " + message + " but found '" + t.text + "'");
  }
}
