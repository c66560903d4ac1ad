' Runs its first argument as a program, with the others as its arguments, with raised rights.
Set args = WScript.Arguments
params = ""
For i = 1 To args.Count - 1
  params = params & " """ & args(i) & """"
Next
CreateObject("Shell.Application").ShellExecute args(0), params, "", "runas", 1
