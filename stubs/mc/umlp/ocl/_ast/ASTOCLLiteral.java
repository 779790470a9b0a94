// Stand-in for the OCL language: a literal as written.
package mc.umlp.ocl._ast;

public class ASTOCLLiteral extends ASTOCLPrimary {

  protected String source;

  public ASTOCLLiteral(String source) {
    this.source = source;
  }

  public String getSource() {
    return source;
  }

  public String getLiteralType() {
    String s = source.toLowerCase();
    return s.startsWith("\"") ? "String" : s.startsWith("'") ? "char" : s.equals("null") ? "null"
        : s.equals("true") || s.equals("false") ? "boolean" : s.endsWith("l") ? "long"
        : !s.startsWith("0x") && s.matches(".*[.e].*|.*[fd]") ? "double" : "int";
  }
}
