' Runs its first argument as a program, with the others as its arguments (quoted when they hold a space), with raised rights.
Set args = WScript.Arguments
params = ""
For i = 1 To args.Count - 1
  If InStr(args(i), " ") > 0 Then
    params = params & " """ & args(i) & """"
  Else
    params = params & " " & args(i)
  End If
Next
CreateObject("Shell.Application").ShellExecute args(0), params, "", "runas", 1
