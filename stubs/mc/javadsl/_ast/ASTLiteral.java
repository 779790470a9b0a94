// Stand-in for the Java language: a literal as written.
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
    // Java types hex floating literals such as 0x1p3 as double, while this check gives int.
    String s = source.toLowerCase();
    char first = s.charAt(0), last = s.charAt(s.length() - 1);
    return first == '"' ? "String" : first == '\'' ? "char" : s.equals("null") ? "null"
        : s.equals("true") || s.equals("false") ? "boolean" : last == 'l' ? "long" : s.startsWith("0x") ? "int"
        : last == 'f' ? "float" : last == 'd' || s.contains(".") || s.contains("e") ? "double" : "int";
  }
}
