// Stand-in for the types language: a named, typed method parameter.
package mc.types.ets;

public class Parameter<T> {

  protected String name;

  protected T type;

  public Parameter(String name, T type) {
    this.name = name;
    this.type = type;
  }

  public String getName() {
    return name;
  }

  public T getType() {
    return type;
  }
}
