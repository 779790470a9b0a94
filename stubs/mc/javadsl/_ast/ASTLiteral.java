// Stand-in for the outside Java language: a literal as written.
package mc.javadsl._ast;

import mc.ast.ASTCNode;

public class ASTLiteral extends ASTCNode implements ASTExpression {

  protected String source;

  public ASTLiteral(String source) {
    this.source = source;
  }

  public String getSource() {
    return source;
  }

  /** "int", "long", "float", "double", "char", "String", "boolean" or "null". */
  public String getLiteralType() {
    String s = source.toLowerCase();
    char first = s.charAt(0);
    char last = s.charAt(s.length() - 1);
    if (first == '"' || first == '\'') {
      return first == '"' ? "String" : "char";
    }
    if (s.equals("true") || s.equals("false") || s.equals("null")) {
      return s.equals("null") ? "null" : "boolean";
    }
    if (last == 'l' || s.startsWith("0x")) {
      return last == 'l' ? "long" : "int";
    }
    return last == 'f' ? "float" : last == 'd' || s.contains(".") || s.contains("e") ? "double" : "int";
  }
}
