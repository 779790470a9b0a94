// Stand-in for the OCL language: a name chain such as a.b.m(x).c, one link per argument list.
package mc.umlp.ocl._ast;

import java.util.List;

public class ASTOCLQualifiedPrimary extends ASTOCLPrimary {

  protected String prefix;

  protected List<String> names;

  protected ASTOCLArgumentQualification arguments;

  protected ASTOCLQualifiedPrimary next;

  /** "this", "super", "result" or null; for a keyword the prefix identifier is null. */
  protected String keyword;

  public ASTOCLQualifiedPrimary(String prefix, String keyword, List<String> names,
      ASTOCLArgumentQualification arguments, ASTOCLQualifiedPrimary next) {
    this.prefix = prefix;
    this.keyword = keyword;
    this.names = names;
    this.arguments = arguments;
    this.next = next;
  }

  public String getPrefixIdentifier() {
    return prefix;
  }

  public void setPrefixIdentifier(String prefix) {
    this.prefix = prefix;
  }

  /** The names after the first one; null when there are none. */
  public List<String> getQualifications() {
    return names;
  }

  public void setQualifications(List<String> names) {
    this.names = names;
  }

  public ASTOCLArgumentQualification getPostfixQualification() {
    return arguments;
  }

  public void setPostfixQualification(ASTOCLArgumentQualification arguments) {
    this.arguments = adopt(arguments);
  }

  public ASTOCLQualifiedPrimary getOCLQualifiedPrimary() {
    return next;
  }

  public boolean isThis() {
    return "this".equals(keyword);
  }

  public boolean isSuper() {
    return "super".equals(keyword);
  }

  public boolean isRes() {
    return "result".equals(keyword);
  }
}
