// Stand-in for the framework: tokenizes the input once and runs the concrete parsers on it.
package mc.grammar;

import java.io.*;
import java.util.*;

import mc.IErrorDelegator;
import mc.antlr.*;
import mc.ast.*;

public class MonticoreParser {

  public static final int IDENT = 0, NUMBER = 1, CHAR = 2, STRING = 3, OPERATOR = 4, EOF = 5;

  private static final String[] OPERATORS = {">>>=", "<<=", ">>=", ">>>", "...", "<->", "->", "++", "--",
      "&&", "||", "==", "!=", "<=", ">=", "+=", "-=", "*=", "/=", "%=", "&=", "|=", "^=", "<<", ">>", ".."};

  public static class Token {
    public int kind;
    public String text;
    public int line, column;
    boolean split;

    Token(int kind, String text, int line, int column) {
      this.kind = kind;
      this.text = text;
      this.line = line;
      this.column = column;
    }
  }

  protected String input;

  protected IErrorDelegator errors;

  protected boolean hasErrors = false;

  protected List<Token> tokens;

  protected int pos = 0;

  protected Map<String, MCConcreteParser> parsers = new HashMap<>();

  protected Map<String, String> extensions = new HashMap<>();

  protected String startParser;

  /** Syntax errors go to errors; without a delegator, parse() throws them instead. */
  public MonticoreParser(String filename, Reader reader, IErrorDelegator errors) {
    this.errors = errors;
    StringWriter content = new StringWriter();
    try {
      reader.transferTo(content);
    } catch (IOException e) {
      error("0xA0352 Cannot read " + filename + ": " + e.getMessage());
    }
    input = content.toString();
  }

  public MonticoreParser(MonticoreParser p, String name) {
    this.input = p.input;
    this.errors = p.errors;
  }

  public void addMCConcreteParser(MCConcreteParser parser) {
    parsers.put(parser.getName(), parser);
    parser.setParser(this);
  }

  public void addExtension(String outer, String inner, String point) {
    addExtension(outer, inner, point, null);
  }

  public void addExtension(String outer, String inner, String point, String parameter) {
    extensions.put(outer + "/" + point + "/" + parameter, inner);
  }

  public void setStartParser(String name) {
    startParser = name;
  }

  public boolean hasErrors() {
    return hasErrors;
  }

  public ASTNode parse() throws RecognitionException, TokenStreamException {
    try {
      tokens = tokenize(input);
      pos = 0;
      MCConcreteParser start = parsers.get(startParser);
      ASTNode ast = start.parseRule();
      if (la(0).kind != EOF) {
        throw start.error("expected end of input");
      }
      ASTCNode.linkParents(ast);
      return ast;
    } catch (RecognitionException | TokenStreamException e) {
      if (errors == null) {
        throw e;
      }
      error("0xA0350 " + e.getMessage());
      return null;
    }
  }

  private void error(String message) {
    hasErrors = true;
    if (errors != null) {
      errors.addError(message);
    }
  }

  public ASTNode parseExtension(MCConcreteParser outer, String point, String parameter) throws RecognitionException {
    String inner = extensions.get(outer.getName() + "/" + point + "/" + parameter);
    if (inner == null || !parsers.containsKey(inner)) {
      throw outer.error("no parser for " + point + (parameter == null ? "" : " " + parameter));
    }
    return parsers.get(inner).parseRule();
  }

  public Token la(int k) {
    return tokens.get(Math.min(pos + k, tokens.size() - 1));
  }

  public Token next() {
    Token t = la(0);
    if (t.kind != EOF) {
      pos++;
    }
    return t;
  }

  public int mark() {
    return pos;
  }

  /** Also joins the tokens split since the mark again; they all lie before pos. */
  public void reset(int mark) {
    for (int i = pos - 1; i >= mark; i--) {
      Token t = tokens.get(i);
      if (t.split) {
        t.text += tokens.remove(i + 1).text;
        t.split = false;
      }
    }
    pos = mark;
  }

  /** Splits the current token after its first character, e.g. ">>" into ">" and ">". */
  public void split() {
    Token t = la(0);
    tokens.add(pos + 1, new Token(OPERATOR, t.text.substring(1), t.line, t.column + 1));
    t.text = t.text.substring(0, 1);
    t.split = true;
  }

  protected List<Token> tokenize(String s) throws TokenStreamException {
    List<Token> result = new ArrayList<>();
    int i = 0, line = 1, lineStart = 0;
    while (true) {
      while (i < s.length() && (Character.isWhitespace(s.charAt(i)) || s.startsWith("//", i) || s.startsWith("/*", i))) {
        int end = i + 1;
        if (s.startsWith("//", i)) {
          end = s.indexOf('\n', i);
          end = end < 0 ? s.length() : end;
        } else if (s.startsWith("/*", i)) {
          end = s.indexOf("*/", i + 2);
          if (end < 0) {
            throw new TokenStreamException(line + ":" + (i - lineStart + 1) + ": unterminated comment");
          }
          end += 2;
        }
        for (; i < end; i++) {
          if (s.charAt(i) == '\n') {
            line++;
            lineStart = i + 1;
          }
        }
      }
      int col = i - lineStart + 1;
      if (i >= s.length()) {
        result.add(new Token(EOF, "end of input", line, col));
        return result;
      }
      char c = s.charAt(i);
      int start = i;
      int kind;
      if (Character.isJavaIdentifierStart(c)) {
        while (i < s.length() && Character.isJavaIdentifierPart(s.charAt(i))) {
          i++;
        }
        kind = IDENT;
      } else if (Character.isDigit(c)) {
        while (i < s.length() && (Character.isLetterOrDigit(s.charAt(i))
            || s.charAt(i) == '.' && i + 1 < s.length() && Character.isDigit(s.charAt(i + 1))
            || "+-".indexOf(s.charAt(i)) >= 0 && "eE".indexOf(s.charAt(i - 1)) >= 0 && "xX".indexOf(s.charAt(start + 1)) < 0)) {
          i++;
        }
        kind = NUMBER;
      } else if (c == '"' || c == '\'') {
        for (i++; i < s.length() && s.charAt(i) != c && s.charAt(i) != '\n'; i++) {
          if (s.charAt(i) == '\\') {
            i++;
          }
        }
        if (i >= s.length() || s.charAt(i) != c) {
          throw new TokenStreamException(line + ":" + col + ": unterminated literal");
        }
        i++;
        kind = c == '"' ? STRING : CHAR;
      } else {
        kind = OPERATOR;
        i++;
        for (String op : OPERATORS) {
          if (s.startsWith(op, start)) {
            i = start + op.length();
            break;
          }
        }
        if ("(){}[];,.@=><!~?:+-*/&|^%".indexOf(c) < 0) {
          throw new TokenStreamException(line + ":" + col + ": unexpected character '" + c + "'");
        }
      }
      result.add(new Token(kind, s.substring(start, i), line, col));
    }
  }
}
