/*
 * A method or constructor of a CD type. Parameters, return type, type parameters and exceptions
 * are CD type entries, visibility starts as public, and the boolean properties are read from the
 * flag set.
 */
package mc.umlp.cd.ets.entries;

import interfaces2.*;

import java.util.*;

import mc.types.ets.Parameter;
import mc.umlp.ets.Visibility;

public class CDMethodEntry extends STEntry {

  /**
   * The getters return these lists themselves, and the symbol table builder and the deserializer
   * fill them in place.
   */
  protected List<Parameter<CDTypeEntry>> parameters = new ArrayList<>();

  protected CDTypeEntry returnType;

  protected List<CDTypeEntry> typeParameters = new ArrayList<>();

  protected List<CDTypeEntry> exceptions = new ArrayList<>();

  protected CDTypeEntry definingType;

  protected Visibility visibility = Visibility.PUBLIC;

  /** Of "abstract", "final", "static", "constructor", "ellipsis", "body". */
  protected Set<String> flags = new HashSet<>();

  public CDMethodEntry() {
    originalLanguage = "CD_LANGUAGE_ID";
  }

  public String getKind() {
    return "CDMethod";
  }

  public List<Parameter<CDTypeEntry>> getParameters() {
    return parameters;
  }

  public CDTypeEntry getReturnType() {
    return returnType;
  }

  public void setReturnType(CDTypeEntry returnType) {
    this.returnType = returnType;
  }

  public List<CDTypeEntry> getTypeParameters() {
    return typeParameters;
  }

  public List<CDTypeEntry> getExceptions() {
    return exceptions;
  }

  public CDTypeEntry getDefiningType() {
    return definingType;
  }

  public void setDefiningType(CDTypeEntry definingType) {
    this.definingType = definingType;
  }

  public Visibility getVisibility() {
    return visibility;
  }

  public void setVisibility(Visibility visibility) {
    this.visibility = visibility;
  }

  /**
   * The live set: adding or removing a flag here changes what the is methods and hasBody return.
   */
  public Set<String> getFlags() {
    return flags;
  }

  public boolean isAbstract() {
    return flags.contains("abstract");
  }

  public boolean isFinal() {
    return flags.contains("final");
  }

  public boolean isStatic() {
    return flags.contains("static");
  }

  public boolean isConstructor() {
    return flags.contains("constructor");
  }

  public boolean isEllipsisParameterMethod() {
    return flags.contains("ellipsis");
  }

  public boolean hasBody() {
    return flags.contains("body");
  }

  /**
   * An entry that is not adapted is its own chain of one.
   */
  public List<ISTEntry> getAdapterChain() {
    return List.of(this);
  }
}
