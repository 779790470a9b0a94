// Stand-in for the framework: a file that the tool writes under its output folder.
package mc.helper;

public class GeneratedFile {

  public enum WriteTime {
    IMMEDIATELY
  }

  protected String folder;

  protected String name;

  protected IndentPrinter content = new IndentPrinter();

  public GeneratedFile(String folder, String name, WriteTime writeTime) {
    this.folder = folder;
    this.name = name;
  }

  public String getFolder() {
    return folder;
  }

  public String getName() {
    return name;
  }

  public IndentPrinter getContent() {
    return content;
  }
}
