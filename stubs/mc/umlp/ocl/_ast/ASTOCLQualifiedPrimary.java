// Stand-in for the outside OCL language: a name chain such as a.b.m(x).c, one link per argument list.
package mc.umlp.ocl._ast;

import java.util.List;

public class ASTOCLQualifiedPrimary extends ASTOCLPrimary {

  protected String prefixIdentifier;

  protected List<String> qualifications;

  protected ASTOCLArgumentQualification postfixQualification;

  protected ASTOCLQualifiedPrimary oCLQualifiedPrimary;

  /** "this", "super", "result" or null; for a keyword the prefix identifier is null. */
  protected String keyword;

  public ASTOCLQualifiedPrimary(String prefixIdentifier, String keyword) {
    this.prefixIdentifier = prefixIdentifier;
    this.keyword = keyword;
  }

  public String getPrefixIdentifier() {
    return prefixIdentifier;
  }

  public void setPrefixIdentifier(String prefixIdentifier) {
    this.prefixIdentifier = prefixIdentifier;
  }

  /** The names after the first one; null when there are none. */
  public List<String> getQualifications() {
    return qualifications;
  }

  public void setQualifications(List<String> qualifications) {
    this.qualifications = qualifications;
  }

  public ASTOCLArgumentQualification getPostfixQualification() {
    return postfixQualification;
  }

  public void setPostfixQualification(ASTOCLArgumentQualification postfixQualification) {
    this.postfixQualification = adopt(postfixQualification);
  }

  public ASTOCLQualifiedPrimary getOCLQualifiedPrimary() {
    return oCLQualifiedPrimary;
  }

  public void setOCLQualifiedPrimary(ASTOCLQualifiedPrimary oCLQualifiedPrimary) {
    this.oCLQualifiedPrimary = adopt(oCLQualifiedPrimary);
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
